/*
 * Holds the kept payment methods in a BehaviorSubject of mixed objects: orders.OrderEvent cards
 * and app.data.PaymentMethod entries. Beside it sit a selection subject, the active orders and the
 * created/updated event subjects. The lookup methods all read the subject's current list, so they
 * see the last list pushed, while observers get that list at once and then every later one.
 * observePaymentMethods narrows each pushed list to its PaymentMethod entries.
 */
package app.rx.mapping;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/** The customer's payment methods and offers (repository) and whether any method is kept. */
public class OfferQuery {
	public final Repository repository = new Repository();
	/** Writes payment operation ids as shown (the rating screen). */
	public final IdEncoder encoder = new IdEncoder();

	public boolean hasPaymentMethods() {
		// getValue is the last pushed list, which is empty at the start, so any entry of any type
		// counts.
		return !repository.methods.getValue().isEmpty();
	}

	/** The kept methods as they change. */
	public Observable<List<Object>> observe() {
		return repository.methods;
	}

	/** The first kept method (a wallet) among the given ids; null when none matches. */
	public orders.OrderEvent getPaymentMethod(java.util.Collection<model.DeviceId> ids) {
		for (Object method : repository.methods.getValue()) {
			// Entries that are not OrderEvents are skipped, and the first matching card in list
			// order is returned. A null ids throws NullPointerException once an OrderEvent entry
			// is reached.
			if (method instanceof orders.OrderEvent && ids.contains(((orders.OrderEvent) method).id)) {
				return (orders.OrderEvent) method;
			}
		}
		return null;
	}

	/** Tips can be paid only with a kept method. */
	public boolean tipsAvailable() {
		// Gives the same answer as hasPaymentMethods: true as soon as any entry is kept.
		return hasPaymentMethods();
	}

	/** Whether no method is kept. */
	public boolean isEmpty() {
		return !hasPaymentMethods();
	}

	public static class Repository {
		/** The name of the kept method (a card or a payment method) with the id; null when none is kept. */
		public String nameOf(model.DeviceId id) {
			for (Object method : methods.getValue()) {
				// For cards a null id is skipped; for a PaymentMethod the id is used directly. The
				// first entry with the id, in list order, gives the name.
				if (method instanceof orders.OrderEvent && ((orders.OrderEvent) method).id != null && ((orders.OrderEvent) method).id.equals(id)) {
					return ((orders.OrderEvent) method).name;
				}
				if (method instanceof app.data.PaymentMethod && ((app.data.PaymentMethod) method).id.equals(id)) {
					return ((app.data.PaymentMethod) method).name;
				}
			}
			return null;
		}

		/** The kept methods that are payment methods of the customer. */
		public List<app.data.PaymentMethod> getPaymentMethods() {
			List<app.data.PaymentMethod> list = new ArrayList<>();
			for (Object method : methods.getValue()) {
				if (method instanceof app.data.PaymentMethod) list.add((app.data.PaymentMethod) method);
			}
			return list;
		}

		public Observable<List<app.data.PaymentMethod>> observePaymentMethods() {
			// The emitted list is ignored and getPaymentMethods re-reads the subject's value,
			// which is that same list while the emission runs.
			return methods.map(all -> getPaymentMethods());
		}

		/**
		 * Starts with an empty list, so subscribers and getValue have a list from the start.
		 */
		public final BehaviorSubject<List<Object>> methods = BehaviorSubject.createDefault(new ArrayList<>());
		/**
		 * Starts with PaymentResultEvent.INSTANCE, so subscribers get a value before any selection
		 * is pushed.
		 */
		public final BehaviorSubject<Object> selection = BehaviorSubject.createDefault(app.common.PaymentResultEvent.INSTANCE);

		public Observable<List<Object>> observeOffers() {
			return methods;
		}

		public Observable<Object> observeSelection() {
			return selection;
		}
	}

	/** The account's active orders and its order events (the side menu's wallet row follows them). */
	public final BehaviorSubject<java.util.Collection<Object>> activeOrders = BehaviorSubject.createDefault(new ArrayList<>());
	public final Events events = new Events();

	public Observable<java.util.Collection<Object>> activeOrders() {
		return activeOrders;
	}

	/** The first active offer of the list (an orders.OrderEvent); null when none. */
	public orders.OrderEvent findFirstOffer(List<?> offers) {
		for (Object offer : offers) {
			// Only OrderEvent entries count, and of those the first with isActive() true, in list
			// order.
			if (offer instanceof orders.OrderEvent && ((orders.OrderEvent) offer).isActive()) {
				return (orders.OrderEvent) offer;
			}
		}
		return null;
	}

	public static class Events {
		/**
		 * PublishSubjects: only events sent after subscribing are heard.
		 */
		public final io.reactivex.subjects.PublishSubject<Object> created = io.reactivex.subjects.PublishSubject.create();
		public final io.reactivex.subjects.PublishSubject<Object> updated = io.reactivex.subjects.PublishSubject.create();

		public Observable<Object> created() {
			return created;
		}

		public Observable<Object> updated() {
			return updated;
		}
	}
}
