/*
 * Signals app-update flow actions as a UiEvent whose only constructor takes a Type together with
 * an Object payload.
 */
package app.ui.event;

import events.UiEvent;

public final class UpdateEvent extends UiEvent<UpdateEvent.Type> {
    public UpdateEvent(Type type, Object value) {
        super(type, value);
    }

    public enum Type {
        EXIT,
        PROCESS_CHOSEN_OPERATION,
        AVAILABLE_SHOW_APP_UPDATE,
    }
}
