/*
 * Runs the payment screen. The constructor sets the starting state of the bindings. onStateChanged
 * maps each PaymentViewAction type ordinal to binding changes: trip text, visibility, card
 * details, pay button label, overlay, tip, trip info block and a PIN dialog. createEventStream
 * turns four button click streams and the dialog into TripEvents. The constructor uses bindings
 * right after super(context), so that field must already exist by then.
 */
package app.payment2;

import app.actions.PaymentViewAction;

import binder.DialogBinding;

import binding.BindingSet;
import binding.VisibilityBinding;

import buttons.Buttons;

import cards.CardBrands;

import app.dialogs.ConfiguredSelectionDialog;
import app.dialogs.ConfirmLabel;

import dialogs.LabeledButton;

import events.TripEvent;

import io.reactivex.Observable;

import java.util.ArrayList;

import labels.SecondaryLabel;

import model.TripSummary;

import orders.OrderEvent;

import paymentui.PaymentViewRefs;
import paymentui.TripEventFactory;

import presenter.BasePresenter;

import routes.NavigatorAction;

import screen.ScreenPresenter;
import screen.TipLabelSupplier;

import state.PresenterContext;
import state.StateUpdate;

public class PaymentPresenter extends ScreenPresenter {

    public PaymentPresenter(PresenterContext context) {
        super(context);
        ((PaymentBindings) bindings).amountBinding.setEnabled(false);
        ((PaymentBindings) bindings).tripDetailsButtonBinding.content.setLazy(new PaymentDetailSupplier(this, 0));
        ((PaymentBindings) bindings).sosButtonBinding.content.set("SOS");
        ((PaymentBindings) bindings).tipTextBinding.setVisible(false);
    }

    @Override
    public void onStateChanged(StateUpdate action) {
        PaymentViewAction update = (PaymentViewAction) action;
        int ordinal = ((PaymentViewAction.Type) update.type).ordinal();
        // Stays true except in case 2 with a null order event. Case 6 reads it, so there it is
        // always true.
        boolean visible = true;
        // Set only by cases 1 and 3, which break out to the shared setVisible after the switch.
        // Every other case returns before that line.
        VisibilityBinding visibilityBinding;
        switch (ordinal) {
            case 0:
                {
                    // PaymentValueSupplier formats the summary lazily, or shows "- -" when the
                    // summary is null.
                    TripSummary trip = (TripSummary) update.payload;
                    ((PaymentBindings) bindings).tripDetailsTextBinding.content.setLazy(new PaymentValueSupplier(this, trip));
                    return;
                }
            case 1:
                visibilityBinding = ((PaymentBindings) bindings).sosButtonBinding;
                break;
            case 2:
                {
                    OrderEvent orderEvent = (OrderEvent) update.payload;
                    // A null order event hides the choose-card button and clears the card number
                    // and brand. A non-null one shows the button and fills both.
                    if (orderEvent == null) {
                        visible = false;
                    }
                    ((PaymentBindings) bindings).chooseCardButtonBinding.setVisible(visible);
                    // The ternaries keep orderEvent from being used when it is null.
                    String text = visible ? orderEvent.displayText() : null;
                    ((PaymentBindings) bindings).cardNumberTextBinding.content.set(text);
                    ((PaymentBindings) bindings).cardBrandBinding.content.set(visible ? localizer.get(CardBrands.textKey(orderEvent.card.brand)) : null);
                    return;
                }
            case 3:
                visibilityBinding = ((PaymentBindings) bindings).payButtonBinding;
                break;
            case 4:
                {
                    // Pay state ordinals 0, 1 and 2 map to supplier kinds 1, 2 and 3. Any other
                    // ordinal leaves the label unchanged.
                    int payState = ((PaymentViewAction.PayState) update.payload).ordinal();
                    if (payState == 0) {
                        ((PaymentBindings) bindings).payButtonBinding.content.setLazy(new PaymentDetailSupplier(this, 1));
                    } else if (payState == 1) {
                        ((PaymentBindings) bindings).payButtonBinding.content.setLazy(new PaymentDetailSupplier(this, 2));
                    } else if (payState == 2) {
                        ((PaymentBindings) bindings).payButtonBinding.content.setLazy(new PaymentDetailSupplier(this, 3));
                    }
                    return;
                }
            case 5:
                // The payload must be a non-null Boolean. true shows the overlay with a navigator
                // action, and false hides it.
                if ((Boolean) update.payload) {
                    ((PaymentBindings) bindings).overlay.show(new NavigatorAction(getNavigator(), 13), true);
                    return;
                }
                ((PaymentBindings) bindings).overlay.hide();
                return;
            case 6:
                {
                    // Status 1 hides the tip text and any other status shows it. The text comes
                    // lazily from TipLabelSupplier either way.
                    PaymentViewAction.PaymentErrorInfo tip = (PaymentViewAction.PaymentErrorInfo) update.payload;
                    ((PaymentBindings) bindings).tipTextBinding.setVisible(tip.status == 1 ? false : visible);
                    ((PaymentBindings) bindings).tipTextBinding.content.setLazy(new TipLabelSupplier(this, tip));
                    return;
                }
            case 7:
                {
                    // The block's visible flag drives the trip info text, and extraVisible drives
                    // the card section. Its text is picked from hasPrimary and hasSecondary.
                    PaymentViewAction.DirectPaymentBlock tripInfo = (PaymentViewAction.DirectPaymentBlock) update.payload;
                    ((PaymentBindings) bindings).tripInfoTextBinding.setVisible(tripInfo.visible);
                    ((PaymentBindings) bindings).tripInfoTextBinding.content.setLazy(new PaymentValueSupplier(this, tripInfo));
                    ((PaymentBindings) bindings).cardSectionBinding.setVisible(tripInfo.extraVisible);
                    return;
                }
            case 8:
                {
                    // Builds a fresh PIN dialog on every such update. Confirm and secondary each
                    // get their own navigator action but share the PRIMARY style, and only confirm
                    // goes into the button list.
                    Buttons.Style style = Buttons.Style.PRIMARY;
                    PaymentViewRefs pinInput = PaymentViewRefs.pinInput;
                    NavigatorAction confirmAction = new NavigatorAction(getNavigator(), 14);
                    ArrayList list = new ArrayList<>();
                    Buttons.Spec confirmSpec = new Buttons.Spec(confirmAction, style);
                    NavigatorAction closeAction = new NavigatorAction(getNavigator(), 15);
                    NavigatorAction inputAction = new NavigatorAction(getNavigator(), 16);
                    NavigatorAction secondaryAction = new NavigatorAction(getNavigator(), 17);
                    Buttons.Spec secondarySpec = new Buttons.Spec(secondaryAction, style);
                    LabeledButton secondaryButton = new LabeledButton(SecondaryLabel.INSTANCE, secondarySpec);
                    LabeledButton confirmButton = new LabeledButton(ConfirmLabel.INSTANCE, confirmSpec);
                    list.add(confirmButton);
                    // Input accepts up to four digits.
                    ConfiguredSelectionDialog dialog = new ConfiguredSelectionDialog(closeAction, list, secondaryButton, pinInput, confirmButton, "", "[0-9]{0,4}", inputAction, 2, false, null);
                    DialogBinding dialogBinding = ((PaymentBindings) bindings).dialog;
                    // Marks the dialog binding shown and then hands it the new dialog.
                    dialogBinding.shown = true;
                    dialogBinding.content.set(dialog);
                    return;
                }
            default:
                return;
        }
        // Cases 1 and 3 require a non-null Boolean payload, because it is unboxed here.
        visibilityBinding.setVisible((Boolean) update.payload);
    }

    @Override
    public Observable<TripEvent> createEventStream() {
        // TripEventFactory turns each click stream into its TripEvent type. The amount button is
        // not included, and the dialog's output is added to the same stream.
        BasePresenter.EventStreamBuilder builder = new BasePresenter.EventStreamBuilder<>(TripEventFactory.INSTANCE);
        builder.add(((PaymentBindings) bindings).tripDetailsButtonBinding.clickEvents(), TripEvent.Type.TRIP_DETAILS);
        builder.add(((PaymentBindings) bindings).sosButtonBinding.clickEvents(), TripEvent.Type.SOS);
        builder.add(((PaymentBindings) bindings).chooseCardButtonBinding.clickEvents(), TripEvent.Type.CHOOSE_CREDIT_CARD);
        builder.add(((PaymentBindings) bindings).payButtonBinding.clickEvents(), TripEvent.Type.PAY_BY_CARD);
        builder.addDialog(((PaymentBindings) bindings).dialog);
        return builder.build();
    }

    @Override
    public BindingSet createBindings() {
        return new PaymentBindings(this);
    }
}
