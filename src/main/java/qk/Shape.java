/*
 * A stateless singleton Function that looks up the confirm label through Environment, passing
 * "Delete" as the default.
 */
package qk;

import android.content.Context;

import bi.Environment;

import java.util.function.Function;

/** The label of the order removal's confirm button (string order_details_delete_confirm). */
public final class Shape implements Function<Context, String> {
	public static final Shape INSTANCE = new Shape();

	private Shape() {
	}

	@Override
	public String apply(Context context) {
		return new Environment(context).getString("order_details_delete_confirm", "Delete");
	}
}
