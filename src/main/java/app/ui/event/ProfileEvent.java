/*
 * Signals profile-selection screen actions as a UiEvent keyed by Type, with no payload
 * constructor; they include logout, profile choice, public sign-up and log-in.
 */
package app.ui.event;

import events.UiEvent;

public final class ProfileEvent extends UiEvent<ProfileEvent.Type> {
    public ProfileEvent(Type eventType) {
        super(eventType);
    }

    public enum Type {
        LOGOUT_ACCOUNT,
        PROFILE_SELECTED,
        PUBLIC_SIGN_UP,
        PROFILE_LIST_ITEM_SELECTED,
        LOG_IN_BUTTON_CLICKED,
    }
}
