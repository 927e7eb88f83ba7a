package app.rx.mapping;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/** The customer's payment methods and offers (repository) and whether any method is kept. */
public class OfferQuery {
	public final Repository repository = new Repository();

	public boolean hasPaymentMethods() {
		return !repository.methods.getValue().isEmpty();
	}

	/** The kept methods as they change. */
	public Observable<List<Object>> observe() {
		return repository.methods;
	}

	/** The first kept method (a wallet) among the given ids; null when none matches. */
	public orders.OrderEvent getPaymentMethod(java.util.Collection<model.DeviceId> ids) {
		for (Object method : repository.methods.getValue()) {
			if (method instanceof orders.OrderEvent && ids.contains(((orders.OrderEvent) method).id)) {
				return (orders.OrderEvent) method;
			}
		}
		return null;
	}

	/** Tips can be paid only with a kept method. */
	public boolean tipsAvailable() {
		return hasPaymentMethods();
	}

	public static class Repository {
		/** The kept methods that are payment methods of the customer. */
		public List<app.data.PaymentMethod> getPaymentMethods() {
			List<app.data.PaymentMethod> list = new ArrayList<>();
			for (Object method : methods.getValue()) {
				if (method instanceof app.data.PaymentMethod) list.add((app.data.PaymentMethod) method);
			}
			return list;
		}

		public Observable<List<app.data.PaymentMethod>> observePaymentMethods() {
			return methods.map(all -> getPaymentMethods());
		}

		public final BehaviorSubject<List<Object>> methods = BehaviorSubject.createDefault(new ArrayList<>());
		public final BehaviorSubject<Object> selection = BehaviorSubject.createDefault(app.common.PaymentResultEvent.INSTANCE);

		public Observable<List<Object>> observeOffers() {
			return methods;
		}

		public Observable<Object> observeSelection() {
			return selection;
		}
	}
}
