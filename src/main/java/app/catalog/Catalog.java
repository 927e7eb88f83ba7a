/*
 * Plain data: a catalog is a list of sections, and each section is a list of catalog items.
 */
package app.catalog;

/** The catalogue: its sections of items. */
public class Catalog {
	public java.util.List<Section> sections;

	public static class Section {
		public java.util.List<app.model.CatalogItem> items;
	}
}
