/*
 * Read-only accessors that an order exposes to its details and tip estimate, ranging from its
 * place and final price to a tip rate given as a double.
 */
package app.orderapi;

import app.protocol.PaymentOptions;
import app.protocol.Place;
import app.protocol.PriceDetails;
import app.protocol.ServiceSettings;

import data.SearchLog;

/** What the details and the tip estimate read of an order. */
public interface OrderData {
	Place getPlace();

	SearchLog getPlaceDetails();

	PriceDetails getFinalPrice();

	ServiceSettings getServiceSettings();

	PaymentOptions getPaymentOptions();

	double getTipRate();
}
