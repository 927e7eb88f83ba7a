/*
 * View contract for the payment screen: getters for the card section, the card brand label, four
 * text widgets and five buttons. That makes eleven getters, the same number as PaymentBindings has
 * fields.
 */
package app.payment2;

import screen.ScreenView;

import widget.ButtonWidget;
import widget.LocalizedLabel;
import widget.TextWidget;
import widget.ViewWidget;

public interface PaymentView extends ScreenView {
    ViewWidget getCardSection();

    LocalizedLabel getCardBrand();

    TextWidget getTripInfoText();

    TextWidget getTripDetailsText();

    ButtonWidget getTripDetailsButton();

    ButtonWidget getSosButton();

    TextWidget getCardNumberText();

    ButtonWidget getAmountButton();

    TextWidget getTipText();

    ButtonWidget getChooseCardButton();

    ButtonWidget getPayButton();
}
