package cart;

import screens.ScreenView;

import elements.ButtonElement;
import elements.TextElement;

/**
 * Screen view exposing the cart header, summary and items elements.
 */
public interface CartViewContract extends ScreenView {
    TextElement getCartHeader();

    ButtonElement getSummary();

    TextElement getItems();
}
