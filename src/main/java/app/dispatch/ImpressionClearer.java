/*
 * InAppService.fetch uses this as a flatMapCompletable step. Given the stored impression list, it
 * builds a new list without the given campaigns and writes it. Only after the write succeeds does
 * it replace the in-memory copy.
 */
package app.dispatch;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import java.util.Set;

import messages.CampaignImpression;
import messages.ImpressionList;

/**
 * Drops the stored impressions of the given campaigns (a fresh fetch shows them again), writes
 * the rest and keeps it in memory. The same work as CaseDispatcher kind 1.
 */
public final class ImpressionClearer implements Function<ImpressionList, CompletableSource> {
	public final ItemCache cache;
	public final Set<?> campaignIds;

	public ImpressionClearer(ItemCache cache, Set<?> campaignIds) {
		this.cache = cache;
		this.campaignIds = campaignIds;
	}

	@Override
	public CompletableSource apply(ImpressionList existing) {
		ImpressionList.Builder kept = ImpressionList.newBuilder();
		for (CampaignImpression impression : existing.getAlreadySeenCampaignsList()) {
			// Remaining impressions keep their order. For example, ids {a} over impressions a, b,
			// c keeps b and c; an empty set keeps all of them.
			if (!campaignIds.contains(impression.getCampaignId())) kept.addAlreadySeenCampaigns(impression);
		}
		ImpressionList cleared = kept.build();
		return cache.storage.write(cleared).doOnComplete(() -> cache.storeItem(cleared));
	}
}
