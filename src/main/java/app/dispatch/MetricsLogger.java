/*
 * Reports what happened to a shown message. impression, click and dismiss each return at once for
 * test messages. Otherwise they ask SessionState for the installation id and, once the id is
 * ready, send a campaign event; they then log a named analytics event through the tracker.
 * createEventBuilder stamps each campaign event with the project number, campaign id, installation
 * id and the clock's current time. A failing tracker is caught in logEvent, so it does not reach
 * the reporting methods.
 */
package app.dispatch;

import engagement.TransportEventLogger;

import metrics.CampaignEvent;

import model.InAppMessage;

import regioninfo.RegionInfo;

import stats.AnalyticsClient;

import time.TimeSource;

/**
 * Reports impressions, clicks and dismissals of shown messages: as campaign events to the server
 * once the installation id is known, and as analytics events. Test messages are not reported.
 */
public class MetricsLogger implements AnalyticsClient {
	/** Where encoded campaign events go. */
	public interface EventLogger {
	}

	public final EventLogger eventLogger;
	public final SessionState installations;
	public final RegionInfo server;
	public final EventTracker tracker;
	public final TimeSource clock;
	/** The app's listeners of clicks, display errors and dismissals. */
	public final ListenerManager listenerManager = new ListenerManager();

	public MetricsLogger(EventLogger eventLogger, SessionState installations, RegionInfo server, EventTracker tracker,
			TimeSource clock) {
		this.eventLogger = eventLogger;
		this.installations = installations;
		this.server = server;
		this.tracker = tracker;
		this.clock = clock;
	}

	/** An action the user can follow: it has an address to open. */
	public boolean isValidAction(message.MessageAction action) {
		// A null action, a null URL and an empty URL all give false.
		return action != null && action.actionUrl != null && !action.actionUrl.isEmpty();
	}

	public CampaignEvent.Builder createEventBuilder(InAppMessage message, String installationId) {
		return CampaignEvent.newBuilder()
				.setProjectNumber(server.projectNumber)
				.setCampaignId(message.campaignId)
				.setInstallationId(installationId)
				.setClientTimestampMillis(clock.now());
	}

	public void logEvent(InAppMessage message, String name) {
		// Any exception from the tracker is logged at debug level and dropped, so a failed
		// analytics call does not stop the campaign event path or the caller.
		try {
			tracker.track(name, message.campaignId);
		} catch (Exception e) {
			s7.Logging.logd("Analytics event not logged: " + e.getMessage());
		}
	}

	/** Logs the analytics event; engaged: the user acted on the message (a click), not only saw or closed it. */
	public void logEvent(InAppMessage message, String name, boolean engaged) {
		logEvent(message, name);
	}

	@Override
	public void impression(InAppMessage message) {
		if (message.testMessage) return;
		// The campaign event goes out only when the id task succeeds. The analytics event below is
		// logged right away and does not wait for it.
		installations.getId().addOnSuccessListener(new EventSuccessListener(this, message, 1));
		logEvent(message, "fiam_impression");
	}

	@Override
	public void click(InAppMessage message) {
		if (message.testMessage) return;
		installations.getId().addOnSuccessListener(new EventSuccessListener(this, message, 0));
		logEvent(message, "fiam_action");
	}

	@Override
	public void dismiss(InAppMessage message) {
		if (message.testMessage) return;
		// The builder is made inside the callback, so the event's timestamp is the time the id
		// arrived. eventLogger is cast here, so it must be a TransportEventLogger.
		installations.getId().addOnSuccessListener(id ->
				((TransportEventLogger) eventLogger).send(createEventBuilder(message, id).setDismissType(1).build().toByteArray()));
		logEvent(message, "fiam_dismiss");
	}
}
