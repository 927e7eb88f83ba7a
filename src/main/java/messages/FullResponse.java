package messages;

import java.util.List;

import model.DeviceId;

/** A list answer of the backend: its entries, or (older form) only the ids of the listed items. */
public class FullResponse {
	public List entries;
	public List<DeviceId> deviceIds;
}
