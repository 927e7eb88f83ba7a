/*
 * Sets up the top-up screen once in the constructor and then maps clicks to TopUpAction values.
 * The constructor gives the back button its arrow icon and each label and button a text supplier.
 * Back, top-up and change-payment-method clicks become EXIT, TOP_UP and CHANGE_PAYMENT_METHOD.
 * Commands are ignored, so nothing here changes the screen after construction.
 */
package app.topup;

import actions.TopUpAction;

import app.screens.PreferenceKeys;

import binding.Model;

import field.ActionField;
import field.Field;
import field.NavigationField;

import flow.ActionFlow;

import host.Command;
import host.PresenterHost;

import icons.Icon;

import io.reactivex.Observable;

import labels.TextSupplier;

import screen.ScreenPresenter;

import text.Texts;

public class TopUpPresenter extends ScreenPresenter {

    public TopUpPresenter(PresenterHost host) {
        super(host);
        Field backButton = ((TopUpModel) model).backButton;
        Icon arrowIcon = iconSource.get("ARROW_LEFT");
        backButton.state.setIcon(arrowIcon);
        Texts texts = texts();
        Field primaryText = ((TopUpModel) model).primaryText;
        // Each supplier shares one Texts instance with a different number. Numbers 5 to 8 go to
        // the two texts and the two buttons, in that order.
        TextSupplier primaryTextSupplier = new TextSupplier(texts, 5);
        primaryText.state.setText(primaryTextSupplier);
        Field secondaryText = ((TopUpModel) model).secondaryText;
        TextSupplier secondaryTextSupplier = new TextSupplier(texts, 6);
        secondaryText.state.setText(secondaryTextSupplier);
        Field topUpButton = ((TopUpModel) model).topUpButton;
        TextSupplier topUpTextSupplier = new TextSupplier(texts, 7);
        topUpButton.state.setText(topUpTextSupplier);
        Field changePaymentMethodButton = ((TopUpModel) model).changePaymentMethodButton;
        TextSupplier changePaymentMethodTextSupplier = new TextSupplier(texts, 8);
        changePaymentMethodButton.state.setText(changePaymentMethodTextSupplier);
    }

    @Override
    public Observable<TopUpAction> createActions() {
        ActionFlow.Builder<TopUpAction> flowBuilder = new ActionFlow.Builder<>(PreferenceKeys.topUp);
        NavigationField backButton = ((TopUpModel) model).backButton;
        // Each bind pairs a click stream with the action type it emits; the text bindings get no
        // clicks.
        flowBuilder.bind(backButton.clicks(), TopUpAction.Type.EXIT);
        ActionField topUpButton = ((TopUpModel) model).topUpButton;
        flowBuilder.bind(topUpButton.clicks(), TopUpAction.Type.TOP_UP);
        ActionField changePaymentMethodButton = ((TopUpModel) model).changePaymentMethodButton;
        flowBuilder.bind(changePaymentMethodButton.clicks(), TopUpAction.Type.CHANGE_PAYMENT_METHOD);
        return flowBuilder.build();
    }

    @Override
    public Model createModel() {
        return new TopUpModel(this);
    }

    /**
     * Empty: this screen accepts commands but reacts to none of them.
     */
    @Override
    public void handle(Command result) {
    }
}
