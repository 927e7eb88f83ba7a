/*
 * Plain data item with a public id field and an accessor that returns it as it is.
 */
package app.catalog;

/** An item offered under a payment offer (a saved card); the cards screen groups them by offer. */
public class OfferItem {
	public String id;

	public String id() {
		return id;
	}
}
