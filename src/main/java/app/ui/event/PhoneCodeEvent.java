/*
 * Signals phone-code picker actions as a UiEvent; its only constructor takes a payload, such as
 * search text or the chosen code.
 */
package app.ui.event;

import events.UiEvent;

public final class PhoneCodeEvent extends UiEvent<PhoneCodeEvent.Type> {
    public PhoneCodeEvent(PhoneCodeEvent.Type type, Object value) {
        super(type, value);
    }

    public enum Type {
        SEARCH_TEXT_CHANGED,
        PHONE_CODE_SELECTED,
        EXIT,
    }
}
