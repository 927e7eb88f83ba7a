/*
 * Sends one payment request and emits the backend's single answer or an error.
 */
package wallet;

import data.PaymentRequest;

import io.reactivex.Single;

/** Pays orders through the taxi backend. */
public interface WalletService {
	Single<Object> pay(PaymentRequest request);
}
