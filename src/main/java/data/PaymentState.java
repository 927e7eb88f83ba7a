/*
 * A mutable holder whose only field starts null until a card is chosen.
 */
package data;

import model.DeviceId;

/** The payment selection of the app: the card chosen to pay with (null for none). */
public class PaymentState {
	public DeviceId selectedCard;
}
