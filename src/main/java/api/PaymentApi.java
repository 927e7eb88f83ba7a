/*
 * A single-method gateway contract; the Single emits the transaction reference or fails.
 */
package api;

import io.reactivex.Single;

import java.util.List;

import model.DeviceId;

/**
 * The card payment gateway: submits the card fields for an order's payment and answers its
 * transaction reference.
 */
public interface PaymentApi {
	Single<String> submit(DeviceId orderId, List<String> fields);
}
