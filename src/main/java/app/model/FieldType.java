/*
 * The four user-info form fields that a validation step can flag.
 */
package app.model;

/** The fields of the user-info form that a step checks. */
public enum FieldType {
	NAME,
	EMAIL,
	PHONE,
	EMERGENCY_PHONE
}
