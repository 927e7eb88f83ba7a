/*
 * Marks each tip option as selected when it equals the chosen amount.
 */
package app.trip;

import java.util.function.Function;

/** A tip option to its row: selected when it is the amount chosen. */
public class TipsItemMapper implements Function<Double, TipsItemData> {
	public final double amount;

	public TipsItemMapper(double amount) {
		this.amount = amount;
	}

	@Override
	public TipsItemData apply(Double option) {
		// option is unboxed, so values compare exactly and a null option throws.
		return new TipsItemData(option, option == amount);
	}
}
