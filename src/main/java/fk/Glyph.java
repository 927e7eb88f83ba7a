package fk;

import android.content.Context;

import bi.Environment;

import java.util.function.Function;

/** The label of a dialog's cancel button (string order_details_keep). */
public final class Glyph implements Function<Context, String> {
	public static final Glyph INSTANCE = new Glyph();

	private Glyph() {
	}

	@Override
	public String apply(Context context) {
		return new Environment(context).getString("order_details_keep", "Cancel");
	}
}
