/*
 * Two constants telling which direction a wallet entry's money moves.
 */
package model;

/** The side of a wallet entry: money in (CREDIT) or out (DEBIT). */
public enum EntryType {
	CREDIT,
	DEBIT
}
