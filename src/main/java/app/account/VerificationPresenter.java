/*
 * Guards profile deletion with a random code. onShow shows the code, and each typed value is
 * compared with it. Kind 2 events turn confirming on or off as the input matches or stops
 * matching. Kind 1 starts the interactor's delete request only on a match and otherwise shows a
 * wrong-code message. The request is added to the shared subscriptions, and UiCommand runs when it
 * ends.
 */
package app.account;

import app.orders.PresentedScreen;

import app.state.ScreenState;
import app.state.ScreenAction;

import app.action.VerificationCommand;

import app.event.VerificationEvent;

import app.commands.CommandFactories;

import app.ui.verify.VerificationView;

import app.mvp.Event;
import ui.ViewModelOwner;

import app.data.Data;
import app.di.AppComponent;

import app.framework.Factory;

import app.ui.factory.DetailPresenter;
import app.detail.ChildScreenMapper;
import app.detail.DeleteProfileBuilder;

import app.payment.UiCommand;

import app.dispatch.MessageMapper;

import actor.Navigator;

import java.util.Objects;

public class VerificationPresenter extends PresentedScreen<VerificationView> {
    public DetailPresenter interactor;
    /**
     * Fixed for the presenter's lifetime, so it is the same on every onShow.
     */
    public final int verificationCode;

    public VerificationPresenter(Factory<ScreenState, ScreenAction> parameters) {
        super(parameters);
        this.messageFactory = CommandFactories.DEFAULT;
        // Math.random() is below 1, so the value ranges from 1000 to 9998; for example, 0.5 gives
        // (int)(0.5 * 8999) = 4499, plus 1000 is 5499.
        this.verificationCode = (int) (Math.random() * (9000 - 1)) + 1000;
    }

    @Override
    public void handleEvent(Event event) {
        VerificationEvent e = (VerificationEvent) event;
        Object value = e.value;
        // Ordinal 0 closes the screen, 1 confirms the typed code and 2 checks the code as it is
        // typed.
        switch (((VerificationEvent.Kind) e.kind).ordinal()) {
            case 0:
                close();
                break;
            case 1:
                // value is unboxed as an Integer, so a non-Integer value throws a
                // ClassCastException; null is caught first and counts as wrong.
                if (value != null && verificationCode == (Integer) value) {
                    subscriptions.addAll(
                            interactor.requestCache
                                    .request(this, new DeleteProfileBuilder(interactor, 9), new ChildScreenMapper(interactor, 21))
                                    .flatMapCompletable(MessageMapper.FIRST_POSITION)
                                    .doFinally(new UiCommand(this))
                                    .subscribe());
                } else {
                    dispatch(messageFactory.apply(VerificationCommand.Kind.SHOW_WRONG_VERIFICATION_CODE, null));
                }
                break;
            case 2:
                boolean isCorrectCode = value != null && verificationCode == (Integer) value;
                // Sent on every check, so confirming turns off again when the input stops
                // matching.
                dispatch(messageFactory.apply(VerificationCommand.Kind.ALLOW_CONFIRM, isCorrectCode));
                break;
        }
    }

    /** The verified request has ended: the screen has done its job. */
    public void onRequestFinished() {
        close();
    }

    @Override
    public void onShow() {
        super.onShow();
        // Dispatched after super.onShow() so the view can show the code each time the screen
        // appears.
        dispatch(messageFactory.apply(VerificationCommand.Kind.SET_VERIFICATION_CODE, verificationCode));
    }

    @Override
    public void bindData(Data args) {
        AppComponent bindings = (AppComponent) args;
        ViewModelOwner viewContext = bindings.host.viewModelOwner();
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        this.presenter = new VerificationView(viewContext);
        // Must be set before a kind 1 event arrives, because confirming uses
        // interactor.requestCache.
        this.interactor = bindings.interactorProvider.get();
    }

    @Override
    public Navigator.Transition getTransition() {
        return Navigator.Transition.TO_BOTTOM;
    }
}
