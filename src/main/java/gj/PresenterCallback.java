/*
 * Turns the stored value into display text each time get is called, checking its runtime type in a
 * fixed order: null, Long, OrderInfo, a payment status Command, then String.valueOf for everything
 * else.
 */
package gj;

import app.logic.PaymentStates;
import app.logic.PaymentStatus;

import bi.Environment;

import dj.Command;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.Supplier;

import yh.OrderInfo;

/**
 * The text a field shows for a value: a time (epoch ms) as hours and minutes, an order's service,
 * a payment status command as its status line, anything else as its text.
 */
public class PresenterCallback implements Supplier<String> {
	public final BasePresenter presenter;
	public final Object value;

	public PresenterCallback(BasePresenter presenter, Object value) {
		this.presenter = presenter;
		this.value = value;
	}

	@Override
	public String get() {
		Environment env = (Environment) presenter.environment;
		if (value == null) {
			return null;
		}
		if (value instanceof Long) {
			// A new formatter on each call, using the default time zone and locale.
			return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date((Long) value));
		}
		if (value instanceof OrderInfo) {
			return ((OrderInfo) value).service;
		}
		// A Command whose payload is not PaymentStatus.Details falls through to String.valueOf.
		if (value instanceof Command && ((Command) value).payload instanceof PaymentStatus.Details) {
			PaymentStatus.Details details = (PaymentStatus.Details) ((Command) value).payload;
			switch (details.state) {
				case PaymentStates.PAID:
					// With default text and paidAmount 12.50 this gives "Paid 12.50"; a null
					// amount drops both the space and the amount.
					return env.getString("order_details_paid", "Paid") + (details.paidAmount == null ? "" : " " + details.paidAmount);
				case PaymentStates.PROCESSING:
					return env.getString("order_details_payment_processing", "Payment in progress");
				case PaymentStates.FAILED:
					// A method name "Card" gives "Payment failed (Card)".
					return env.getString("order_details_payment_failed", "Payment failed") + (details.methodName == null ? "" : " (" + details.methodName + ")");
				// Any state not matched above reads as not paid.
				default:
					return env.getString("order_details_not_paid", "Not paid");
			}
		}
		return String.valueOf(value);
	}
}
