/*
 * Holds an order's pickup name and reference, both fixed at construction.
 */
package model;

/** The pickup details of an order: the name and the reference (e-mail) given with it. */
public class Cart {
	public final String name;
	public final String reference;

	public Cart(String name, String reference) {
		this.name = name;
		this.reference = reference;
	}
}
