/*
 * A TaskScreen that adds nothing; the factory goes straight to the parent constructor.
 */
package app.screens;

/** The address screen. */
public class AddressScreen extends TaskScreen {
	@SuppressWarnings("rawtypes")
	public AddressScreen(app.framework.Factory factory) {
		super(factory);
	}
}
