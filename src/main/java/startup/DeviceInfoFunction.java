/*
 * Decides whether device info still needs registering by comparing it with a stored record passed
 * in as an Optional. apply returns an empty Maybe when the stored installation, AppsFlyer and
 * advertising ids all match. Otherwise it returns a Maybe of the new info, which is also what an
 * empty Optional gives.
 */
package startup;

import identity.DeviceIdWrapper;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import java.util.Objects;
import java.util.Optional;

import metadata.DeviceInfo;

/**
 * Kind 0: given the ids stored in preferences, the device info still to register (empty when the
 * same ids are stored already).
 */
public class DeviceInfoFunction implements Function<Object, Object> {
	public final DeviceInfo info;
	public final int kind;

	public DeviceInfoFunction(DeviceInfo info, int kind) {
		this.info = info;
		this.kind = kind;
	}

	@Override
	public Object apply(Object value) {
		// value must be an Optional holding a DeviceInfo, or the casts throw ClassCastException.
		Optional<?> stored = (Optional<?>) value;
		if (stored.isPresent()) {
			DeviceInfo old = (DeviceInfo) stored.get();
			// A stored DeviceIdWrapper supplies its wrapped deviceId's value as the installation
			// id; other records use installationId directly.
			String oldId = old instanceof DeviceIdWrapper ? ((DeviceIdWrapper) old).deviceId.value : old.installationId;
			// Objects.equals treats two nulls as equal, so an id missing on both sides still
			// counts as a match.
			if (Objects.equals(oldId, info.installationId) && Objects.equals(old.appsFlyerId, info.appsFlyerId)
					&& Objects.equals(old.advertisingId, info.advertisingId)) {
				return Maybe.empty();
			}
		}
		return Maybe.just(info);
	}
}
