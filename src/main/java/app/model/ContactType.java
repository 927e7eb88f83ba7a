/*
 * Two ways the user can be reached: by phone or by e-mail.
 */
package app.model;

/** How the user-info step contacts the user. */
public enum ContactType {
	PHONE,
	EMAIL
}
