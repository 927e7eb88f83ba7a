/*
 * Encodes one scaled coordinate value into polyline text and appends it to a buffer. A caller
 * encodes latitude and longitude deltas by calling encodeValue for each in turn.
 */
package util;

/**
 * Google's encoded polyline format: one signed value at a time, in 5-bit chunks.
 */
public final class PolylineEncoder {
	private PolylineEncoder() {
	}

	/** Appends the value (already scaled to 1e-5 degrees) to the buffer. */
	public static void encodeValue(long value, StringBuffer buffer) {
		// Zigzag: shifting left makes room for the sign, and negatives are inverted so small
		// magnitudes stay small. For example, 17 becomes 34 and -1 becomes 1.
		long v = value < 0 ? ~(value << 1) : value << 1;
		while (v >= 0x20) {
			// Each 5-bit chunk below the last gets the 0x20 continuation bit and an offset of 63
			// into printable ASCII. For 34, the low chunk 2 gives 34 + 63 = 97, the character a.
			buffer.append((char) ((0x20 | (v & 0x1f)) + 63));
			v >>= 5;
		}
		// The final chunk has no continuation bit. The 1 left over from 34 becomes @, so 17
		// encodes as a@.
		buffer.append((char) (v + 63));
	}
}
