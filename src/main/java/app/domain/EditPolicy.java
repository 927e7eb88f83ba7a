/*
 * Three mutable flags, all true by default, that say which profile fields may be edited.
 */
package app.domain;

/** Which profile fields may be edited. */
public class EditPolicy {
	public boolean editName = true;
	public boolean editEmail = true;
	public boolean editPhone = true;
}
