/*
 * Packs a payment's data and gateway together with the card and holder fields, kept as one list in
 * a fixed order.
 */
package request;

import country.Country;

import domain.PaymentData;

import gateway.PaymentGateway;

import java.util.Arrays;
import java.util.List;

import merchant.MerchantConfig;

/**
 * A card payment for the gateway: the order, the gateway and the card and holder fields in the
 * gateway's order (merchant, card number, MM, YYYY, code, holder, e-mail, phone, street, country,
 * city, zip).
 */
public class PaymentRequest {
	public final Object data;
	public final Object gateway;
	public final Object fields;

	public PaymentRequest(PaymentData data, PaymentGateway gateway, MerchantConfig merchant, String cardNumber,
			Integer month, Integer year, String securityCode, String holderName, String holderEmail,
			String holderPhone, String street, String countryCode, String city, String zipCode) {
		this.data = data;
		this.gateway = gateway;
		// merchant must not be null; the month is zero-padded to two digits, e.g. 3 gives 03, and
		// the year is written in plain decimal; the list is fixed-size.
		this.fields = Arrays.asList(merchant.merchantId, cardNumber, String.format("%02d", month),
				String.valueOf(year), securityCode, holderName, holderEmail, holderPhone, street, countryCode, city,
				zipCode);
	}
}
