/*
 * Contract for the top-up view: two text elements and two buttons bound by TopUpModel.
 */
package app.topup;

import screen.ScreenView;

import widget.ButtonProperty;
import widget.TextProperty;

/**
 * Top up view
 */
public interface TopUpView extends ScreenView {

    TextProperty primaryText();

    ButtonProperty topUpButton();

    TextProperty secondaryText();

    ButtonProperty changePaymentMethodButton();

}
