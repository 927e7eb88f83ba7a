/*
 * The two fee kinds; Fee.type holds one of them.
 */
package catalog;

/**
 * The kinds of fee a tariff charges.
 */
public enum FeeType {
	FIXED,
	TRANSACTIONAL
}
