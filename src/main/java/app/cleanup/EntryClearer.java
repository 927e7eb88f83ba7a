/*
 * An Action that empties the map it was given each time it runs; the kind field is stored but
 * never changes what run does.
 */
package app.cleanup;

import io.reactivex.functions.Action;

import java.util.Map;

/** Clears a map (kind 2: the transaction cache's index). */
public final class EntryClearer implements Action {
	public final Map<?, ?> map;
	public final int kind;

	public EntryClearer(Map<?, ?> map, int kind) {
		this.map = map;
		this.kind = kind;
	}

	@Override
	public void run() {
		map.clear();
	}
}
