/*
 * Maps the lookup's Result, once it arrives, through a DispatchingFunction built around this
 * resolver. lastState is a public mutable field shared by every resolve call.
 */
package config;

import app.dispatch.DispatchingFunction;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Turns a server lookup into the URL to use, keeping the state of the last lookup that found none.
 */
public class ServerResolver {
	public String lastState;

	@SuppressWarnings("unchecked")
	public Maybe<String> resolve(Single<ServerLookup.Result> lookup) {
		return lookup.flatMapMaybe(r -> (Maybe<String>) new DispatchingFunction(this).apply(r));
	}
}
