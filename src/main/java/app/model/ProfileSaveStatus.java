/*
 * The backend's save states; the declaration order fixes the ordinals, so reordering the constants
 * changes the numbers that consumers switch on.
 */
package app.model;

/** The state of a profile save on the backend; ResultConsumer switches on the ordinals (2 saved, 1/4 verify). */
public enum ProfileSaveStatus {
	PENDING,
	PHONE_VERIFICATION_REQUIRED,
	SAVED,
	REJECTED,
	EMAIL_VERIFICATION_REQUIRED
}
