package app.account;

import app.orders.PresentedScreen;

import app.route.ScreenKey;
import app.route.ScreenParams;

import app.action.VerificationCommand;

import app.event.VerificationEvent;

import app.commands.CommandFactories;

import app.ui.verify.VerificationView;

import app.ui.Event;
import app.ui.ViewContext;

import app.di.Args;
import app.di.Bindings;

import app.navigation.Builder;

import app.ui.factory.DetailPresenter;
import app.detail.ErrorCallback;
import app.detail.ItemListener;

import app.payment.UiCommand;

import app.dispatch.MessageMapper;

import app.anim.ScreenTransition;

import java.util.Objects;

public class VerificationPresenter extends PresentedScreen<VerificationView> {
    public DetailPresenter interactor;
    public final int verificationCode;

    public VerificationPresenter(Builder<ScreenKey, ScreenParams> parameters) {
        super(parameters);
        this.commandFactory = CommandFactories.DEFAULT;
        this.verificationCode = (int) (Math.random() * (9000 - 1)) + 1000;
    }

    @Override
    public void onEvent(Event c) {
        VerificationEvent e = (VerificationEvent) c;
        Object value = e.value;
        switch (((VerificationEvent.Kind) e.kind).ordinal()) {
            case 0:
                close();
                break;
            case 1:
                if (value != null && verificationCode == (Integer) value) {
                    subscriptions.addAll(
                            interactor.service
                                    .execute(this, new ItemListener(interactor, 9), new ErrorCallback(interactor, 21))
                                    .flatMapCompletable(MessageMapper.FIRST_POSITION)
                                    .doFinally(new UiCommand(this))
                                    .subscribe());
                } else {
                    dispatch(commandFactory.apply(VerificationCommand.Kind.SHOW_WRONG_VERIFICATION_CODE, null));
                }
                break;
            case 2:
                boolean isCorrectCode = value != null && verificationCode == (Integer) value;
                dispatch(commandFactory.apply(VerificationCommand.Kind.ALLOW_CONFIRM, isCorrectCode));
                break;
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        dispatch(commandFactory.apply(VerificationCommand.Kind.SET_VERIFICATION_CODE, verificationCode));
    }

    @Override
    public void bindData(Args args) {
        Bindings bindings = (Bindings) args;
        ViewContext viewContext = bindings.component.viewContext();
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        this.presenter = new VerificationView(viewContext);
        this.interactor = bindings.interactorProvider.get();
    }

    @Override
    public ScreenTransition.Direction getTransition() {
        return ScreenTransition.Direction.TO_BOTTOM;
    }
}
