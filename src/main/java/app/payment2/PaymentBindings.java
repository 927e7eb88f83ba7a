package app.payment2;

import binding.BindingOwner;
import binding.ViewBindings;
import binding.VisibilityBinding;

import paymentui.PaymentViewRefs;

import screen.ScreenBindings;

import tripinfoui.TripInfoViewRefs;

import tripui.TripViewRefs;

/**
 * Each field drives the widget named by its ref, not by its field name. For example, nameBinding
 * drives PaymentViewRefs.sosButton and hintBinding drives TripInfoViewRefs.payButton.
 */
public class PaymentBindings extends ScreenBindings<PaymentView> {
    public ViewBindings<PaymentView, PaymentView>.ButtonBinding amountBinding;
    public ViewBindings<PaymentView, PaymentView>.ButtonBinding dateBinding;
    public ViewBindings<PaymentView, PaymentView>.ButtonBinding nameBinding;
    public ViewBindings<PaymentView, PaymentView>.TextBinding cardBinding;
    public ViewBindings<PaymentView, PaymentView>.TextBinding sosBinding;
    public VisibilityBinding tripBinding;
    public ViewBindings<PaymentView, PaymentView>.ButtonBinding cardNumberBinding;
    public ViewBindings<PaymentView, PaymentView>.LocalizedBinding payButtonBinding;
    public ViewBindings<PaymentView, PaymentView>.TextBinding detailsBinding;
    public ViewBindings<PaymentView, PaymentView>.TextBinding statusBinding;
    public ViewBindings<PaymentView, PaymentView>.ButtonBinding hintBinding;

    public PaymentBindings(BindingOwner<PaymentView> owner) {
        super(owner);
        // The presenter disables this button in its constructor.
        this.amountBinding = new ButtonBinding(
                PaymentViewRefs.amountButton
        );
        this.dateBinding = new ButtonBinding(
                TripViewRefs.detailsButton
        );
        // The presenter sets this label to "SOS" and maps its clicks to TripEvent.Type.SOS.
        this.nameBinding = new ButtonBinding(
                PaymentViewRefs.sosButton
        );
        this.cardBinding = new TextBinding(
                TripInfoViewRefs.infoText
        );
        this.sosBinding = new TextBinding(
                TripViewRefs.detailsText
        );
        // Toggles only the card section's visibility and carries no content.
        this.tripBinding = new VisibilityBinding<>(this, PaymentViewRefs.cardSection);
        this.cardNumberBinding = new ButtonBinding(
                TripInfoViewRefs.chooseCardButton
        );
        // Shows the localized brand label of the order's card. It is cleared to null when there is
        // no order.
        this.payButtonBinding = new LocalizedBinding(
                TripViewRefs.cardBrand);
        this.detailsBinding = new TextBinding(
                PaymentViewRefs.cardNumberText
        );
        this.statusBinding = new TextBinding(
                TripInfoViewRefs.tipText
        );
        // Its text follows PayState, and its clicks become PAY_BY_CARD.
        this.hintBinding = new ButtonBinding(
                TripInfoViewRefs.payButton
        );
    }
}
