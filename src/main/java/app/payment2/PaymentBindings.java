/*
 * Declares the bindings for the payment screen, each built in the constructor from a ref in
 * PaymentViewRefs, TripViewRefs or TripInfoViewRefs. PaymentPresenter casts its bindings field to
 * this class to set content, visibility and enabled state, and to collect button clicks.
 */
package app.payment2;

import binding.BindingOwner;
import binding.ViewBindings;
import binding.VisibilityBinding;

import paymentui.PaymentViewRefs;

import screen.ScreenBindings;

import tripinfoui.TripInfoViewRefs;

import tripui.TripViewRefs;

/**
 * Each field drives the widget named by its ref.
 */
public class PaymentBindings extends ScreenBindings<PaymentView> {
    /**
     * PaymentPresenter's constructor disables it, and its clicks are not added in
     * createEventStream.
     */
    public ViewBindings<PaymentView, PaymentView>.ButtonBinding amountBinding;
    public ViewBindings<PaymentView, PaymentView>.ButtonBinding tripDetailsButtonBinding;
    /**
     * Its label is fixed to "SOS". PaymentPresenter assigns it to a VisibilityBinding variable for
     * case 1, so ButtonBinding must be a VisibilityBinding.
     */
    public ViewBindings<PaymentView, PaymentView>.ButtonBinding sosButtonBinding;
    public ViewBindings<PaymentView, PaymentView>.TextBinding tripInfoTextBinding;
    public ViewBindings<PaymentView, PaymentView>.TextBinding tripDetailsTextBinding;
    /**
     * Only shows or hides the card section. Case 7 in PaymentPresenter drives it from
     * extraVisible.
     */
    public VisibilityBinding cardSectionBinding;
    /**
     * Shown only when the case 2 update carries a non-null order event.
     */
    public ViewBindings<PaymentView, PaymentView>.ButtonBinding chooseCardButtonBinding;
    public ViewBindings<PaymentView, PaymentView>.LocalizedBinding cardBrandBinding;
    public ViewBindings<PaymentView, PaymentView>.TextBinding cardNumberTextBinding;
    /**
     * Hidden at construction. Case 6 shows it unless the tip status is 1.
     */
    public ViewBindings<PaymentView, PaymentView>.TextBinding tipTextBinding;
    /**
     * Its label follows the pay state (case 4) and its visibility follows case 3.
     */
    public ViewBindings<PaymentView, PaymentView>.ButtonBinding payButtonBinding;

    public PaymentBindings(BindingOwner<PaymentView> owner) {
        super(owner);
        this.amountBinding = new ButtonBinding(
                PaymentViewRefs.amountButton
        );
        this.tripDetailsButtonBinding = new ButtonBinding(
                TripViewRefs.detailsButton
        );
        this.sosButtonBinding = new ButtonBinding(
                PaymentViewRefs.sosButton
        );
        this.tripInfoTextBinding = new TextBinding(
                TripInfoViewRefs.infoText
        );
        this.tripDetailsTextBinding = new TextBinding(
                TripViewRefs.detailsText
        );
        // Unlike the inner binding classes, this one takes the owning set and the ref as explicit
        // arguments.
        this.cardSectionBinding = new VisibilityBinding<>(this, PaymentViewRefs.cardSection);
        this.chooseCardButtonBinding = new ButtonBinding(
                TripInfoViewRefs.chooseCardButton
        );
        this.cardBrandBinding = new LocalizedBinding(
                TripViewRefs.cardBrand);
        this.cardNumberTextBinding = new TextBinding(
                PaymentViewRefs.cardNumberText
        );
        this.tipTextBinding = new TextBinding(
                TripInfoViewRefs.tipText
        );
        this.payButtonBinding = new ButtonBinding(
                TripInfoViewRefs.payButton
        );
    }
}
