/*
 * The constant order is the wire encoding that AddCardInfo writes, so new constants are only
 * appended.
 */
package dto;

/**
 * How a payment gateway adds a card: PAY_GATE takes the card data through the backend; others are
 * not handled by the add-card screen.
 */
public enum AddCardInfoType {
	PAY_GATE,
	WEB_FORM
}
