/*
 * Signals account-merge screen actions as a UiEvent keyed by Type, bare or with an Object payload,
 * covering code entry and retry, both password inputs, the terms link and agreeing to merge.
 */
package app.ui.event;

import events.UiEvent;

public final class MergeAccountEvent extends UiEvent<MergeAccountEvent.Type> {
    public MergeAccountEvent(Type eventType) {
        super(eventType);
    }

    public MergeAccountEvent(Type eventType, Object value) {
        super(eventType, value);
    }

    public enum Type {
        EXIT,
        NO_CODE,
        SHOW_TERMS,
        TRY_AGAIN,
        CODE_CHANGED,
        INPUT_CURRENT_PASSWORD,
        INPUT_MERGE_PASSWORD,
        AGREE_TO_MERGE,
    }
}
