package selection;

import items.ItemRef;

import java.util.HashMap;
import java.util.Map;

/** The service class chosen on the order form, and the labels of its charges by id. */
public class SelectionState {
	public ItemRef item;
	public final Map<String, String> labels = new HashMap<>();
}
