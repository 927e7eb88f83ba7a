/*
 * Mutable state of the order form's class choice: the chosen item, the charge labels, the tariffs,
 * the entities and the online flag.
 */
package selection;

import items.ItemRef;

import java.util.HashMap;
import java.util.Map;

/** The service class chosen on the order form, and the labels of its charges by id. */
public class SelectionState {
	/**
	 * Null until a class is chosen.
	 */
	public ItemRef item;
	/**
	 * addressMap below is this same map object, so a put through either name is seen through both.
	 */
	public final Map<String, String> labels = new HashMap<>();
	/** The labels under the name the order page fills them (address -> its label). */
	public final Map<String, String> addressMap = labels;
	/** The tariffs of the chosen class (catalog.Tariff). */
	public java.util.List options;
	/** The passenger's entities with their credits (snapshot.Entity). */
	public final java.util.List<snapshot.Entity> offers = new java.util.ArrayList<>();
	/** Whether the device is online. */
	public boolean online = true;
}
