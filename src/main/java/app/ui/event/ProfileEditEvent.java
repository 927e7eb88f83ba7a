/*
 * Signals profile-editing actions as a UiEvent keyed by Type, with or without an Object payload.
 * They cover edits to name, email and both phone numbers with their regions, avatar handling,
 * saving, separate logout request and confirmation types, and opening app settings.
 */
package app.ui.event;

import events.UiEvent;

public final class ProfileEditEvent extends UiEvent<ProfileEditEvent.Type> {
    public ProfileEditEvent(Type eventType) {
        super(eventType);
    }

    public ProfileEditEvent(Type eventType, Object value) {
        super(eventType, value);
    }

    public enum Type {
        EXIT,
        LOGOUT_REQUESTED,
        LOGOUT_CONFIRMED,
        SAVE,
        NAME_CHANGED,
        EMAIL_CHANGED,
        NATIONAL_NUMBER_CHANGED,
        SELECT_REGION,
        EMERGENCY_NATIONAL_NUMBER_CHANGED,
        SELECT_EMERGENCY_REGION,
        EDIT_AVATAR,
        SET_IMAGE,
        CUSTOM,
        OBTAIN_IMAGE,
        DELETE_CURRENT_AVATAR,
        GOTO_APP_SETTINGS,
    }
}
