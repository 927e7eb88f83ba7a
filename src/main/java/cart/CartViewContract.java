package cart;

import screens.ScreenView;

import elements.ButtonElement;
import elements.TextElement;

/**
 * Screen view exposing the pickup details form: name and e-mail inputs and the submit button.
 */
public interface CartViewContract extends ScreenView {
    widgets.InputWidget getNameInput();

    widgets.InputWidget getEmailInput();

    ButtonElement getSubmitButton();
}
