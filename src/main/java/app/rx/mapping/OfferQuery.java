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

	public static class Repository {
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
