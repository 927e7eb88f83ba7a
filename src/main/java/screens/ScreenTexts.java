/*
 * Looks up the trip review labels from string resources, including one text for each star count
 * from none to five. With no context every getter returns null.
 */
package screens;

import android.content.Context;

import com.multibrains.taxi.passenger.traevaldivia.R;

/** The texts of the trip review view. */
public class ScreenTexts {
	public final Context context;

	public ScreenTexts(Context context) {
		this.context = context;
	}

	/**
	 * A plain lookup with no format arguments.
	 */
	String text(int id) {
		return context == null ? null : context.getString(id);
	}

	public String tripDetailsText() {
		return text(R.string.review_trip_details);
	}

	public String commentHint() {
		return text(R.string.review_comment_hint);
	}

	public String doneText() {
		return text(R.string.review_done);
	}

	/**
	 * The six star texts cover ratings 0 through 5; there is no lookup by index here, so a caller
	 * must map each rating to its getter.
	 */
	public String noStarsText() {
		return text(R.string.review_no_stars);
	}

	public String oneStarText() {
		return text(R.string.review_one_star);
	}

	public String twoStarsText() {
		return text(R.string.review_two_stars);
	}

	public String threeStarsText() {
		return text(R.string.review_three_stars);
	}

	public String fourStarsText() {
		return text(R.string.review_four_stars);
	}

	public String fiveStarsText() {
		return text(R.string.review_five_stars);
	}
}
