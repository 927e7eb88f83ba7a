/*
 * Keeps a mutable list of Money amounts that starts empty.
 */
package state;

import java.util.ArrayList;
import java.util.List;

import model.Money;

/** The amounts charged to one payment option. */
public class Charges {
	public final List<Money> amounts = new ArrayList<>();
}
