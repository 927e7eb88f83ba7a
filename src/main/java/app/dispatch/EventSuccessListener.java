/*
 * Sends a serialized campaign event for one in-app message once an installation-id task succeeds.
 * The installation id from the task and the stored message go to owner.createEventBuilder. The
 * event type is then set, and the built event is serialized to bytes and handed to the owner's
 * eventLogger.
 */
package app.dispatch;

import com.google.firebase.inappmessaging.EventType;

import engagement.TransportEventLogger;

import metrics.CampaignEvent;

import model.InAppMessage;

import tasks.SuccessListener;

/**
 * Logs a click (kind 0) or impression event for a message once the installation id is known.
 */
public final class EventSuccessListener implements SuccessListener {

    public final MetricsLogger owner;
    public final InAppMessage message;
    public final int kind;

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0:
                {
                    String installationId = (String) result;
                    MetricsLogger.EventLogger eventLogger = owner.eventLogger;
                    EventType eventType = EventType.CLICK_EVENT_TYPE;
                    CampaignEvent.Builder builder = owner.createEventBuilder(message, installationId);
                    // The owner's eventLogger must be a TransportEventLogger, because the next
                    // line casts it; any other implementation throws ClassCastException.
                    byte[] bytes = builder.setEventType(eventType).build().toByteArray();
                    ((TransportEventLogger) eventLogger).send(bytes);
                    break;
                }
            default:
                {
                    String installationId = (String) result;
                    MetricsLogger.EventLogger eventLogger = owner.eventLogger;
                    EventType eventType = EventType.IMPRESSION_EVENT_TYPE;
                    CampaignEvent.Builder builder = owner.createEventBuilder(message, installationId);
                    byte[] bytes = builder.setEventType(eventType).build().toByteArray();
                    ((TransportEventLogger) eventLogger).send(bytes);
                    break;
                }
        }
    }

    /**
     * TaskRunnable creates this with kind 1, so that an impression event is sent once the
     * installation id arrives.
     */
    public EventSuccessListener(MetricsLogger owner, InAppMessage message, int kind) {
        this.kind = kind;


        this.owner = owner;
        this.message = message;
    }
}
