/*
 * Turns a collection of referral ids into one list by loading each id through the source's
 * ReferralRepository.
 */
package app.wallet;

import app.rewards.Referral;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.List;

import model.DeviceId;

/** Kind 0: the referrals' ids -> the referrals, loaded from the source's store, in the same order. */
public final class ReferralMapper implements Function<Collection<DeviceId>, ObservableSource<List<Referral>>> {
	public final ReferralSource source;
	public final int kind;

	public ReferralMapper(ReferralSource source, int kind) {
		this.source = source;
		this.kind = kind;
	}

	@Override
	public ObservableSource<List<Referral>> apply(Collection<DeviceId> ids) {
		// concatMapMaybe loads the ids one at a time in input order. A load that completes empty
		// is skipped, so the list can be shorter than the input, and an empty input gives an empty
		// list.
		return Observable.fromIterable(ids).concatMapMaybe(source.store::load).toList().toObservable();
	}
}
