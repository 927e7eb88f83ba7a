/*
 * Overwrites the source's latest field with each answer it receives, so readers of latest see only
 * the most recent one and earlier answers are dropped.
 */
package callbacks;

import app.requests.ConditionsSource;

import io.reactivex.functions.Consumer;

import model.NearbyResponse;

/** Keeps the last nearby-places answer on its source. */
public final class ConditionsSourceCallback implements Consumer<NearbyResponse> {
	public final ConditionsSource source;

	public ConditionsSourceCallback(ConditionsSource source) {
		this.source = source;
	}

	@Override
	public void accept(NearbyResponse response) {
		source.latest = response;
	}
}
