/*
 * Exposes one Query value both as a stream of changes and as a synchronous snapshot.
 */
package source;

import io.reactivex.Observable;

import model.Query;

/**
 * The device's current location, as a stream and as its latest value.
 */
public interface SettingsSource {
	Observable<Query> observeSettings();

	Query getSettings();
}
