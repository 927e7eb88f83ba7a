/*
 * Keeps the init data and the AddressScreen its task was built for together; both are fixed at
 * construction.
 */
package app.address;

/** The task of its screen, built with the screen's init data. */
public class AddressTask {
	public final app.actor.ActorInitData data;
	public final app.screens.AddressScreen screen;

	public AddressTask(app.actor.ActorInitData data, app.screens.AddressScreen screen) {
		this.data = data;
		this.screen = screen;
	}
}
