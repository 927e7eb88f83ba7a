/*
 * One immutable flag, which InAppService reads when filtering campaigns.
 */
package app.dispatch;

/** testDevice: this device also shows test campaigns. */
public final class ExtraConfig {
	public final boolean testDevice;

	public ExtraConfig(boolean testDevice) {
		this.testDevice = testDevice;
	}
}
