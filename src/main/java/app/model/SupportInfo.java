/*
 * Mutable support phone and e-mail strings, both null until set.
 */
package app.model;

/** The support contacts (phone, e-mail, pages). */
public class SupportInfo {
	public String phone;
	public String email;
}
