/*
 * Turns a value from the delete stream into a screen command on the presenter and dispatches it.
 */
package app.account;

import app.core.DeleteError;

import app.action.ProfileCommand;

import io.reactivex.functions.Consumer;

public final class StateConsumer implements Consumer {
    public final int mode;
    public final DeleteProfilePresenter presenter;

    public StateConsumer(DeleteProfilePresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    // mode 0 shows the progress, any other mode reports a failed deletion
    @Override
    public final void accept(final Object v) {
        // Mode 0 is used as the subscribe callback and ignores its argument.
        switch (mode) {
            case 0:
                presenter.dispatch(presenter.messageFactory.apply(ProfileCommand.Kind.SHOW_PROGRESS, Boolean.TRUE));
                return;
            default:
                // A value that is not a DeleteError fails here with a ClassCastException.
                presenter.dispatch(
                        presenter.messageFactory.apply(ProfileCommand.Kind.SHOW_DELETE_PROFILE_FAILURE, (DeleteError) v));
                return;
        }
    }
}
