/*
 * Holds the row data of a product list, a title and a subtitle per row, both fixed at
 * construction.
 */
package app.products;

/** The rows of a product list. */
public class ProductList {
	public static class ProductState {
		public final String title;
		public final String subtitle;

		public ProductState(String title, String subtitle) {
			this.title = title;
			this.subtitle = subtitle;
		}
	}
}
