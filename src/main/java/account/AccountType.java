/*
 * Two constants; code that stores or switches on ordinals sees USER as 0 and COMPANY as 1.
 */
package account;

/** Whose account the user-info screen fills in. */
public enum AccountType {
	USER,
	COMPANY
}
