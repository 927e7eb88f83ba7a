/*
 * Holds the registry and a mutable current device id; IdentityFunction kind 0 overwrites current,
 * and currentId reads it back.
 */
package identity;

import device.DeviceRegistry;

import model.DeviceId;

/**
 * The device identity requests are made with: the current id and the registry it is registered in.
 */
public class IdentityProvider {
	public final DeviceRegistry registry;
	/**
	 * Not final, because it is replaced whenever a new id is applied.
	 */
	public DeviceId current;

	public IdentityProvider(DeviceRegistry registry, DeviceId current) {
		this.registry = registry;
		this.current = current;
	}

	public DeviceId currentId() {
		return current;
	}
}
