/*
 * Represents actions on the add-card screen as UiEvent values keyed by Type, optionally with an
 * Object payload, and controls how each one is logged. Text-change events for card and personal
 * fields hide their payload, while every other type logs the payload's string form.
 */
package app.ui.event;

import events.UiEvent;

public class AddCardEvent extends UiEvent<AddCardEvent.Type> {
    public AddCardEvent(Type eventType) {
        super(eventType);
    }

    public AddCardEvent(Type eventType, Object value) {
        super(eventType, value);
    }

    // Values typed into card and personal data fields are not exposed.
    @Override
    public String getLoggableValue() {
        switch (type) {
            case CARD_NUMBER_CHANGED:
            case CARD_EXPIRE_DATE_CHANGED:
            case CARD_CVV_CHANGED:
            case POSTAL_CODE_CHANGED:
            case NAME_CHANGED:
            case EMAIL_CHANGED:
            case DNI_CHANGED:
            case CITY_CHANGED:
            case STREET_ADDRESS_1_CHANGED:
                return null;
            default:
                // This branch covers focus changes, country changes and button actions. A missing
                // payload is logged as null, not as the text "null".
                return payload == null ? null : payload.toString();
        }
    }

    public enum Type {
        EXIT,
        SKIP,
        ADD_CARD,
        SCAN_CARD,
        CARD_NUMBER_CHANGED,
        CARD_NUMBER_FOCUS_CHANGED,
        CARD_EXPIRE_DATE_CHANGED,
        CARD_EXPIRE_DATE_FOCUS_CHANGED,
        CARD_CVV_CHANGED,
        CARD_CVV_FOCUS_CHANGED,
        POSTAL_CODE_CHANGED,
        POSTAL_CODE_FOCUS_CHANGED,
        NAME_CHANGED,
        NAME_FOCUS_CHANGED,
        EMAIL_CHANGED,
        EMAIL_FOCUS_CHANGED,
        DNI_CHANGED,
        DNI_FOCUS_CHANGED,
        CHANGE_COUNTRY,
        CITY_CHANGED,
        CITY_FOCUS_CHANGED,
        STREET_ADDRESS_1_CHANGED,
        STREET_ADDRESS_1_FOCUS_CHANGED,
        CANCEL_PROCESSING,
        SHOW_APP_SETTINGS
    }
}
