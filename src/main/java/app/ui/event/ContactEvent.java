/*
 * Signals contact-screen actions as a UiEvent keyed by Type; the two-argument constructor lets an
 * action such as ITEM_SELECTED carry a value.
 */
package app.ui.event;

import events.UiEvent;

public final class ContactEvent extends UiEvent<ContactEvent.Type> {
    public ContactEvent(Type eventType) {
        super(eventType);
    }

    public ContactEvent(Type eventType, Object value) {
        super(eventType, value);
    }

    public enum Type {
        EXIT,
        ITEM_SELECTED,
        CONFIRM_CALL,
        SOCIAL_CLICKED,
        POWERED_BY_CLICKED,
    }
}
