/*
 * An immutable rating and comment; no range is checked on the rating.
 */
package app.protocol;

/** The passenger's rating of a trip. */
public class Feedback {
	public final int rating;
	public final String comment;

	public Feedback(int rating, String comment) {
		this.rating = rating;
		this.comment = comment;
	}
}
