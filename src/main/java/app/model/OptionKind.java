/*
 * Two kinds an ItemOption can carry: pickup or delivery.
 */
package app.model;

/** Kinds of item options. */
public enum OptionKind {
	PICKUP,
	DELIVERY
}
