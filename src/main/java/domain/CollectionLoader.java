/*
 * Wraps a remote source for loading collections and supplies the mapper that turns a response into
 * a list. Any response that is not a List, null included, maps to an empty list.
 */
package domain;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

import remote.RemoteSource;

/** Loads a collection from the remote source (DispatchFunction kind 21). */
public class CollectionLoader {
	/** The response's items, or an empty list when it has none. */
	public static final Function<Object, List> RESPONSE_MAPPER = response -> response instanceof List ? (List) response : Collections.emptyList();

	public final Holder provider;

	/**
	 * The source is wrapped in a Holder rather than kept directly, and provider.value returns it
	 * typed only as Object.
	 */
	public CollectionLoader(RemoteSource source) {
		this.provider = new Holder(source);
	}

	/** The remote source, kept once it is set up. */
	public static class Holder {
		public final Object value;

		public Holder(Object value) {
			this.value = value;
		}
	}
}
