/*
 * Mutable holder of a receipt's id, null until assigned.
 */
package app.model;

/** A receipt. */
public class Receipt {
	public String id;
}
