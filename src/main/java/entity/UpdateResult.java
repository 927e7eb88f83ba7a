/*
 * A single-value result: UPDATED is the only outcome it can report.
 */
package entity;

/**
 * The result of an update.
 */
public enum UpdateResult {
	UPDATED
}
