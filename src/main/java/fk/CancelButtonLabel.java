/*
 * Stateless shared function that gives the cancel button's label for a context.
 */
package fk;

import android.content.Context;

import bi.Environment;

import java.util.function.Function;

/** The label of a dialog's cancel button (string order_details_keep). */
public final class CancelButtonLabel implements Function<Context, String> {
	public static final CancelButtonLabel INSTANCE = new CancelButtonLabel();

	private CancelButtonLabel() {
	}

	@Override
	public String apply(Context context) {
		// Makes a new Environment on every call and passes "Cancel" along with the resource key.
		return new Environment(context).getString("order_details_keep", "Cancel");
	}
}
