/*
 * Passes one of four address screen types and its payload to the base Event. The type decides what
 * the payload holds, and it is null for BACK and CHOOSE_ON_MAP.
 */
package actions;

/** What the address screen's view reports: back, typed text (payload String), choose on the map, a picked suggestion (payload its index). */
public class AddressAction extends app.base.Event<AddressAction.Type> {
	public enum Type {
		BACK,
		TEXT_CHANGED,
		CHOOSE_ON_MAP,
		PICK_HINT
	}

	public AddressAction(Type type, Object payload) {
		super(type, payload);
	}
}
