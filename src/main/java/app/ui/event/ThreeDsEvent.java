/*
 * Signals the exit, finish and cancel actions of the 3DS card step as a UiEvent keyed by Type,
 * carrying no payload.
 */
package app.ui.event;

import events.UiEvent;

public class ThreeDsEvent extends UiEvent<ThreeDsEvent.Type> {
    public ThreeDsEvent(Type eventType) {
        super(eventType);
    }

    public enum Type {
        EXIT,
        CARD_3DS_FINISHED,
        CANCEL_3DS,
    }
}
