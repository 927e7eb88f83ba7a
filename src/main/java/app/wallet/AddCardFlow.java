/*
 * Keeps the gateway list in a BehaviorSubject seeded with an empty list, so a new subscriber
 * always gets the latest list at once, even before any list is pushed.
 */
package app.wallet;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import model.DeviceId;

/** The payment gateways a card can be added with (their ids), as the backend tells them. */
public class AddCardFlow {
	public final BehaviorSubject<List<DeviceId>> methods = BehaviorSubject.createDefault(new ArrayList<>());

	public Observable<List<DeviceId>> availableMethods() {
		return methods;
	}
}
