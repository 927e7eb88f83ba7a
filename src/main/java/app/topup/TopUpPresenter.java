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

    /**
     * Fills the model's fields once, at construction: a back arrow icon and four texts.
     */
    public TopUpPresenter(PresenterHost host) {
        super(host);
        Field exitListener = ((TopUpModel) model).backButton;
        Icon exitStream = iconSource.get("ARROW_LEFT");
        exitListener.state.setIcon(exitStream);
        Texts tokenListener = texts();
        Field tokenListener1 = ((TopUpModel) model).primaryPanel;
        // Each supplier shares one Texts instance with a different number. Numbers 5 to 8 go to
        // the two panels and the two lists, in that order.
        TextSupplier tokenAction = new TextSupplier(tokenListener, 5);
        tokenListener1.state.setText(tokenAction);
        Field cardsListener = ((TopUpModel) model).secondaryPanel;
        TextSupplier cardsAction = new TextSupplier(tokenListener, 6);
        cardsListener.state.setText(cardsAction);
        Field refreshListener = ((TopUpModel) model).primaryList;
        TextSupplier refreshAction = new TextSupplier(tokenListener, 7);
        refreshListener.state.setText(refreshAction);
        Field noteListener = ((TopUpModel) model).secondaryList;
        TextSupplier noteAction = new TextSupplier(tokenListener, 8);
        noteListener.state.setText(noteAction);
    }

    @Override
    public Observable<TopUpAction> createActions() {
        // Each bind maps the clicks of one model field to one action type, and build returns a
        // flow with all three.
        ActionFlow.Builder<TopUpAction> flowBuilder = new ActionFlow.Builder<>(PreferenceKeys.topUp);
        NavigationField exitFlow = ((TopUpModel) model).backButton;
        TopUpAction.Type exitAction = TopUpAction.Type.EXIT;
        flowBuilder.bind(exitFlow.clicks(), exitAction);
        ActionField rechargeFlow = ((TopUpModel) model).primaryList;
        TopUpAction.Type rechargeAction = TopUpAction.Type.TOP_UP;
        flowBuilder.bind(rechargeFlow.clicks(), rechargeAction);
        // The secondary list raises CHANGE_PAYMENT_METHOD, matching the button that TopUpModel
        // binds it to.
        ActionField amountFlow = ((TopUpModel) model).secondaryList;
        TopUpAction.Type amountAction = TopUpAction.Type.CHANGE_PAYMENT_METHOD;
        flowBuilder.bind(amountFlow.clicks(), amountAction);
        return flowBuilder.build();
    }

    @Override
    public Model createModel() {
        return new TopUpModel(this);
    }

    /**
     * Commands are ignored on this screen.
     */
    @Override
    public void handle(Command result) {
    }
}
