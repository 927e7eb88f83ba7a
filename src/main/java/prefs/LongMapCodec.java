/*
 * Decodes any JSON number to a long; a non-number value, JSON null included, throws
 * ClassCastException.
 */
package prefs;

/** Map values that are numbers (such as times in ms). */
public final class LongMapCodec implements MapCodec<Long> {
	public static final LongMapCodec INSTANCE = new LongMapCodec();

	@Override
	public Long decode(Object raw) {
		return ((Number) raw).longValue();
	}
}
