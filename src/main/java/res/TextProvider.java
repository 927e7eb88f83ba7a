/*
 * Supplies price texts for an upper bound, a lower bound, or a range given as upper then lower.
 */
package res;

/** The price texts of the app's resources. */
public interface TextProvider {
	String priceUpTo(String price);

	String priceFrom(String price);

	String priceBetween(String upper, String lower);
}
