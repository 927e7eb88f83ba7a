/*
 * A save status plus a LinkedHashMap of rejected fields, which starts empty and keeps the errors
 * in the order they were put.
 */
package app.model;

/** The backend's answer to a profile save: its status and the fields it rejected. */
public class ProfileSaveResult {
	public ProfileSaveStatus status;
	/** Field name -> error text of the fields the backend rejected (empty when none). */
	public final java.util.Map<String, String> errors = new java.util.LinkedHashMap<>();

	public ProfileSaveResult(ProfileSaveStatus status) {
		this.status = status;
	}
}
