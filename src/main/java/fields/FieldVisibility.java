/*
 * Three states of a form field's presence, from required through optional to hidden.
 */
package fields;

/**
 * Whether a form field must be filled, may be filled or is not shown.
 */
public enum FieldVisibility {
	REQUIRED,
	OPTIONAL,
	HIDDEN
}
