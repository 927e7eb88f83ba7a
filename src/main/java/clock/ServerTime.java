/*
 * now adds the offset to the device clock: a device reading of 1000 ms with an offset of 250 gives
 * a Date at 1250 ms.
 */
package clock;

import java.util.Date;

/**
 * A point in time as the server sees it (the device clock corrected by the server's offset);
 * value holds the Date.
 */
public class ServerTime {
	public final Object value;

	public ServerTime(Date value) {
		this.value = value;
	}

	/** The device time shifted by offsetMillis (server minus device). */
	public static ServerTime now(long offsetMillis) {
		return new ServerTime(new Date(System.currentTimeMillis() + offsetMillis));
	}
}
