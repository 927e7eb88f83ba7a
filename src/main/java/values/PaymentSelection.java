/*
 * Mutable selection state: a raw item list that starts empty, and selected, where null means
 * nothing is chosen.
 */
package values;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment items an order may choose from and the selected one.
 */
public class PaymentSelection {
	public List items = new ArrayList<>();
	public Object selected;
}
