/*
 * Waits for the installation id, then builds a campaign event for the message through the owner
 * logger. It marks the event with the reason's ordinal and sends the event's serialized bytes.
 */
package metrics;

import app.dispatch.DismissType;
import app.dispatch.MetricsLogger;

import engagement.TransportEventLogger;

import model.InAppMessage;

import tasks.SuccessListener;

/** Once the installation id is known, reports a dismissal (DismissType) or a display error (ErrorReason) of a message. */
public final class MetricsCallback implements SuccessListener<String> {
	public final MetricsLogger owner;
	public final InAppMessage message;
	public final Enum<?> reason;

	public MetricsCallback(MetricsLogger owner, InAppMessage message, Enum<?> reason) {
		this.owner = owner;
		this.message = message;
		this.reason = reason;
	}

	@Override
	public void onSuccess(String installationId) {
		CampaignEvent.Builder builder = owner.createEventBuilder(message, installationId);
		// A DismissType reason sets the dismiss type; any other enum is taken as a render error
		// reason. Both are sent by ordinal, so the order of the enums' constants is what gets
		// logged.
		if (reason instanceof DismissType) {
			builder.setDismissType(reason.ordinal());
		} else {
			builder.setRenderErrorReason(reason.ordinal());
		}
		((TransportEventLogger) owner.eventLogger).send(builder.build().toByteArray());
	}
}
