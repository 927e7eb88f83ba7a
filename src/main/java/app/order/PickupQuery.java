/*
 * Mutable catalogue and profile key that select the pickup options; both start null.
 */
package app.order;

/** Which pickup options to find: in this catalogue, for this profile. */
public class PickupQuery {
	public app.catalog.Catalog catalog;
	public app.model.ProfileKey profileKey;
}
