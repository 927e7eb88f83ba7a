/*
 * InAppService.start creates one instance per message and hands it to the listener along with the
 * message. Each method returns a Completable that does its work only when subscribed. An
 * impression updates the shared impression store and the foreground counter; clicks and dismissals
 * only log.
 */
package app.dispatch;

import io.reactivex.Completable;

import messages.CampaignImpression;
import messages.ImpressionList;

import model.InAppMessage;

/** The displayer's reports about one shown message. */
public class DisplayCallbacks {
	/**
	 * Static, so it is shared by all instances and set true after a click on any message; volatile
	 * makes the write visible across threads.
	 */
	public static volatile boolean actionCompleted;

	public final InAppService service;
	public final InAppMessage message;
	public final stats.AnalyticsClient metricsLogger;

	public DisplayCallbacks(InAppService service, InAppMessage message) {
		this.service = service;
		this.message = message;
		this.metricsLogger = service.metrics;
	}

	/** The message was seen: store the impression, count it against the display limit, report it. */
	public Completable impressionDetected() {
		ItemCache store = service.itemCache;
		CampaignImpression impression = CampaignImpression.newBuilder().setCampaignId(message.campaignId)
				.setImpressionTimestampMillis(service.clock.now()).build();
		// Appends to the stored list, as CaseDispatcher kind 0 does.
		Completable stored = store.loadItems().defaultIfEmpty(ItemCache.EMPTY_ITEM).flatMapCompletable(list -> {
			ImpressionList updated = list.toBuilder().addAlreadySeenCampaigns(impression).build();
			return store.storage.write(updated).doOnComplete(() -> store.storeItem(updated));
		});
		// The counter rises only after the impression is stored, and the metric is logged only
		// after both steps succeed.
		return stored.andThen(service.rateLimiter.increment(service.display.foregroundLimit))
				.doOnComplete(() -> metricsLogger.impression(message));
	}

	public Completable messageClicked() {
		return Completable.fromAction(() -> metricsLogger.click(message)).doOnComplete(() -> actionCompleted = true);
	}

	public Completable messageDismissed() {
		return Completable.fromAction(() -> metricsLogger.dismiss(message));
	}
}
