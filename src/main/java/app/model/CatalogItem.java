/*
 * Plain mutable holder of a catalogue item's id, profile set and option list; all three start
 * null.
 */
package app.model;

/** An item of the catalogue: its id, the profiles it is offered to and its options. */
public class CatalogItem {
	public Object id;
	public java.util.Set<Object> profiles;
	public java.util.List<ItemOption> options;
}
