/*
 * Turns one raw JSON value into a typed map value.
 */
package prefs;

/**
 * Reads one value of a map kept as a JSON object in the settings.
 */
public interface MapCodec<V> {
	V decode(Object raw);
}
