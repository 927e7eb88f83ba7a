/*
 * Waits for the remote config, then applies a DispatchingFunction built around this loader and
 * casts what it returns to a Maybe of URL arrays.
 */
package config;

import app.dispatch.DispatchingFunction;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * The fallback server list given by Remote Config's fallback_server_urls (a JSON array of URLs).
 */
public class ServerListLoader {

	/** Empty when the setting is unset; a malformed list fails. */
	@SuppressWarnings("unchecked")
	public Maybe<String[]> load(Single<RemoteConfig> config) {
		return config.flatMapMaybe(c -> (Maybe<String[]>) new DispatchingFunction(this).apply(c));
	}
}
