/*
 * Payment state that also carries the cart. It is valid only when the base checks pass and a cart
 * is present.
 */
package checkout;

import model.Cart;

import base.BaseState;

import java.util.Optional;

import domain.CardSaveMode;

import entity.PaymentMethod;

public class ValidatedState extends BaseState {

    public final Cart cart;

    public ValidatedState(Optional<PaymentMethod> paymentMethod,
                   Optional<CardSaveMode> cardSaveMode,
                   Optional<Boolean> cvvRequired,
                   Cart cart) {
        super(paymentMethod, cardSaveMode, cvvRequired);
        this.cart = cart;
    }

    @Override
    public boolean isValid() {
        // The base checks run first, and a null cart makes the state invalid even when they pass.
        return super.isValid() && cart != null;
    }
}
