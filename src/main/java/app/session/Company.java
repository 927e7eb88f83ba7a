package app.session;

import model.DeviceId;

/** A company the passenger belongs to: its id, name and the wallet it pays from. */
public class DeviceSnapshot {
	public final DeviceId id;
	public final String name;
	public final DeviceId wallet;

	public DeviceSnapshot(DeviceId id, String name, DeviceId wallet) {
		this.id = id;
		this.name = name;
		this.wallet = wallet;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DeviceSnapshot && id.equals(((DeviceSnapshot) o).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}
}
