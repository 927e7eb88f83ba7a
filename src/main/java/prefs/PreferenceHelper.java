/*
 * Stores String-keyed maps as JSON text under single settings keys. readMap parses the text and
 * decodes each value with a MapCodec. writeMap serialises a whole map over the key, and putEntry
 * chains the two. getMap, put and putMap only forward to these.
 */
package prefs;

import com.multibrains.core.log.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import logging.LoggerFactory;
import org.json.JSONException;
import org.json.JSONObject;
import storage.SettingsStore;

/**
 * Keeps a String-keyed map under one settings key, as a JSON object. A malformed stored value is
 * logged and read as an empty map.
 */
public final class PreferenceHelper {
	public static final Logger logger = LoggerFactory.DEFAULT.getLogger(PreferenceHelper.class, null);

	public static <V> HashMap<String, V> readMap(SettingsStore settings, String key, MapCodec<V> codec) {
		HashMap<String, V> map = new HashMap<>();
		String stored = settings.getString(key);
		// A key that was never written gives an empty map.
		if (stored == null) {
			return map;
		}
		try {
			JSONObject json = new JSONObject(stored);
			for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
				String name = keys.next();
				// Exceptions from codec.decode are not caught here and reach the caller.
				map.put(name, codec.decode(json.get(name)));
			}
		} catch (JSONException e) {
			logger.error(e, "PreferenceHelper readMap(" + key + "): JSONException");
		}
		return map;
	}

	public static void writeMap(SettingsStore settings, String key, Map<String, ?> map) {
		// The whole stored value is replaced, so entries left out of map are gone.
		settings.putString(key, new JSONObject(map).toString());
	}

	public static <V> void putEntry(SettingsStore settings, String key, String name, V value, MapCodec<V> codec) {
		// Reads the map, changes it and writes it back: stored a=5 plus b=7 gives a=5, b=7. A
		// malformed stored value reads as empty, so afterwards the key holds only the new entry.
		HashMap<String, V> map = readMap(settings, key, codec);
		map.put(name, value);
		writeMap(settings, key, map);
	}

	public static <V> HashMap<String, V> getMap(SettingsStore settings, String key, MapCodec<V> codec) {
		return readMap(settings, key, codec);
	}

	public static <V> void put(SettingsStore settings, String key, String name, V value, MapCodec<V> codec) {
		putEntry(settings, key, name, value, codec);
	}

	public static void putMap(SettingsStore settings, String key, Map<String, ?> map) {
		writeMap(settings, key, map);
	}
}
