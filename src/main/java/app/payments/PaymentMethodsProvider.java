/*
 * Holds the wallet id list in a BehaviorSubject seeded empty, so every subscriber gets the latest
 * list, or an empty one, immediately.
 */
package app.payments;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import model.DeviceId;

/** The wallets the passenger can pay from (their ids), as they change. */
public class PaymentMethodsProvider {
	public final BehaviorSubject<List<DeviceId>> methods = BehaviorSubject.createDefault(new ArrayList<>());

	public Observable<List<DeviceId>> observe() {
		return methods;
	}
}
