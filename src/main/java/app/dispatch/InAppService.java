/*
 * start() merges both trigger streams, moves them to the io scheduler and turns each trigger into
 * at most one message through messageFor. Messages go to the listener with fresh DisplayCallbacks.
 * messageFor reads the impression store, then the cached campaigns or, when the cache is empty,
 * fetch(). fetch also stores the new batch and clears the impressions of the campaigns it
 * returned.
 */
package app.dispatch;

import android.util.Log;

import campaign.Campaign;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;
import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.schedulers.Schedulers;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import messages.CampaignBatch;
import messages.CampaignImpression;
import messages.FetchRequest;

import model.DisplaySettings;
import model.InAppMessage;

import regioninfo.RegionInfo;

import stats.AnalyticsClient;

/**
 * The in-app messaging: on each trigger (the app coming to the foreground, an analytics event) it
 * takes the campaigns (cached, else fetched from the server), picks the first one for that trigger
 * that was not seen yet (test campaigns first, then by priority) and hands it to the listener.
 * Foreground displays are rate limited.
 */
public class InAppService extends MessageController {
	public static final String ON_FOREGROUND = "ON_FOREGROUND";

	public final ConnectableFlowable<String> foregroundEvents;
	public final ConnectableFlowable<String> analyticsEvents;
	public final SessionState session;
	public final RegionInfo server;
	public final DataStore api;
	public final Clock clock;
	public final ExpiringCache counters;
	public final DisplaySettings display;
	public final RateLimiter rateLimiter;
	public final AnalyticsClient metrics;
	public final EventListener listener;
	public final ExtraConfig extra;

	public InAppService(ConnectableFlowable<String> foregroundEvents, ConnectableFlowable<String> analyticsEvents,
			SessionState session, RegionInfo server, ImpressionCache campaigns, DataStore api, Clock clock,
			ItemCache impressions, ExpiringCache counters, DisplaySettings display, RateLimiter rateLimiter,
			AnalyticsClient metrics, EventListener listener, ExtraConfig extra) {
		// The campaign cache must be a StorageClient; any other ImpressionCache throws
		// ClassCastException here.
		super((StorageClient) campaigns, impressions);
		this.foregroundEvents = foregroundEvents;
		this.analyticsEvents = analyticsEvents;
		this.session = session;
		this.server = server;
		this.api = api;
		this.clock = clock;
		this.counters = counters;
		this.display = display;
		this.rateLimiter = rateLimiter;
		this.metrics = metrics;
		this.listener = listener;
		this.extra = extra;
	}

	public Disposable start() {
		return Flowable.merge(foregroundEvents, analyticsEvents)
				.observeOn(Schedulers.io())
				.concatMapMaybe(this::messageFor)
				.subscribe(message -> listener.onMessage(message, new DisplayCallbacks(this, message)),
						error -> Log.e("FIAM.Headless", "In-app messages stopped: " + error));
	}

	public Maybe<InAppMessage> messageFor(String trigger) {
		// An empty store counts as nothing seen.
		Maybe<InAppMessage> chosen = itemCache.loadItems().defaultIfEmpty(ItemCache.EMPTY_ITEM).flatMap(seen -> {
			Set<String> seenIds = new HashSet<>();
			for (CampaignImpression impression : seen.getAlreadySeenCampaignsList()) seenIds.add(impression.getCampaignId());
			return storageClient.get().switchIfEmpty(fetch())
					.flattenAsFlowable(CampaignBatch::getCampaigns)
					.filter(c -> c.getTriggersList().contains(trigger) && (extra.testDevice || !c.getIsTestCampaign()))
					.filter(c -> c.getIsTestCampaign() || !seenIds.contains(InAppMessage.from(c).campaignId))
					.sorted((Comparator<Campaign>) MultiComparator.ACTIVE_FIRST)
					.firstElement()
					.map(InAppMessage::from);
		});
		// Only foreground triggers are rate limited. For example, once the one-a-day display is
		// used, a foreground trigger yields empty while an analytics trigger still looks up a
		// campaign.
		if (!ON_FOREGROUND.equals(trigger)) return chosen;
		return rateLimiter.isRateLimited(display.foregroundLimit)
				.flatMapMaybe(limited -> limited ? Maybe.<InAppMessage>empty() : chosen);
	}

	/** Fetches from the server (when data collection is on), caches the answer and clears impressions of campaigns it holds. */
	public Maybe<CampaignBatch> fetch() {
		// With the session disabled there is no network call, and since the cache was empty, no
		// message.
		if (!session.isEnabled()) return Maybe.empty();
		return itemCache.loadItems().defaultIfEmpty(ItemCache.EMPTY_ITEM)
				.map(seen -> api.fetch(FetchRequest.newBuilder()
						.setProjectNumber(server.projectNumber)
						.setInstallationId(session.getId().getResult())
						.addAllAlreadySeenCampaigns(seen.getAlreadySeenCampaignsList())
						.build()))
				// ImpressionConsumer kinds 0 and 1 do these two steps once their helpers build.
				.flatMap(batch -> storageClient.storage.write(batch)
						.doOnComplete(new ImpressionRecorder(storageClient, batch))
						.andThen(itemCache.loadItems().defaultIfEmpty(ItemCache.EMPTY_ITEM)
								.flatMapCompletable(new ImpressionClearer(itemCache, campaignIds(batch))))
						.andThen(Maybe.just(batch)))
				.doOnError(error -> Log.w("FIAM.Headless", "Service fetch error: " + error.getMessage()))
				.onErrorResumeNext(Maybe.empty());
	}

	public static Set<String> campaignIds(CampaignBatch batch) {
		Set<String> ids = new HashSet<>();
		// Ids come from InAppMessage.from, the same mapping messageFor uses for its seen check, so
		// both compare the same ids.
		for (Campaign campaign : batch.getCampaigns()) ids.add(InAppMessage.from(campaign).campaignId);
		return ids;
	}
}
