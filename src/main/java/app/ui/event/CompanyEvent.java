/*
 * Signals company-selection screen actions (exit, logout, choosing a company or list item, log-in
 * click) as a UiEvent keyed by Type, with no payload constructor.
 */
package app.ui.event;

import events.UiEvent;

public final class CompanyEvent extends UiEvent<CompanyEvent.Type> {
    public CompanyEvent(Type eventType) {
        super(eventType);
    }

    public enum Type {
        EXIT,
        LOGOUT_ACCOUNT,
        COMPANY_SELECTED,
        COMPANY_LIST_ITEM_SELECTED,
        LOG_IN_BUTTON_CLICKED,
    }
}
