/*
 * Carries a rating and its form version for an analytics event.
 */
package app.tracking;

/** Event parameters of a trip rating: the stars and the version of the rating form. */
public final class RatingParams {
	public final double rating;
	public final int version;

	public RatingParams(double rating, int version) {
		this.rating = rating;
		this.version = version;
	}

	@Override
	public String toString() {
		// Separated by a space, not a comma: "rating=4.0 version=2".
		return "rating=" + rating + " version=" + version;
	}
}
