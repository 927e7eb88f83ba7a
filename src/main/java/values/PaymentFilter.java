/*
 * Predicate over payment items whose rule depends on kind. It keeps a reference to its
 * PaymentSelection, so it reads the current selection at each test.
 */
package values;

import java.util.function.Predicate;

/**
 * Filters of a payment selection's items, by kind. Kind 1 drops the selected item.
 */
public final class PaymentFilter implements Predicate<Object> {
	public final PaymentSelection selection;
	public final int kind;

	public PaymentFilter(PaymentSelection selection, int kind) {
		this.selection = selection;
		this.kind = kind;
	}

	@Override
	public boolean test(Object item) {
		switch (kind) {
			case 1:
				// Reads selected on every test, so a later change of selection applies. With items
				// [A, B, null] and B selected, only A is kept. With nothing selected, every
				// non-null item is kept.
				return item != null && !item.equals(selection.selected);
			default:
				// Every kind other than 1 only drops null items.
				return item != null;
		}
	}
}
