/*
 * Drives a list screen of payment methods. addPaymentMethod filters and deduplicates entries, then
 * dispatches the whole list to the ListView that bindData creates. View events come back through
 * handleEvent: a choice goes to the subclass, and anything else closes the screen. Status syncing
 * only collects statuses into syncedStatuses, and only once the returned Completable is
 * subscribed.
 */
package app.list;

import app.api.OrderApi;
import app.data.Data;
import app.data.PaymentMethod;
import app.di.AppComponent;
import app.framework.Factory;
import app.model.PaymentStatus;
import app.orders.PresentedScreen;
import app.state.ScreenAction;
import app.state.ScreenState;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.DeviceId;

/**
 * A screen that lists entries (payment methods) to choose from: only the allowed ids when given
 * (null: all), the preselected ones marked. V is its view contract, M the app state, R its result.
 */
public abstract class ListPresenter<V, M, R> extends PresentedScreen<ListView> {
	/** The allowed ids (null or empty: every entry). */
	public final List<DeviceId> allowed;
	public final ListController<M> mainController;
	public final List<PaymentMethod> items = new ArrayList<>();
	public OrderApi api;
	public Object formatter;
	/** The payment statuses synced from the list (null until the first sync). */
	public Map<DeviceId, PaymentStatus> statusMap;

	@SuppressWarnings("unchecked")
	public ListPresenter(Factory<ScreenState, ScreenAction> context, List<DeviceId> allowed) {
		super(context);
		this.allowed = allowed;
		// The state is cast unchecked to M. The controller takes the same allowed ids as its
		// preselection.
		mainController = new ListController<>(allowed, (M) getState());
		// An empty map is prepared only when ids were given; otherwise statusMap stays null.
		statusMap = allowed != null ? new LinkedHashMap<>() : null;
	}

	@Override
	public void bindData(Data data) {
		// data must be an AppComponent; its host's view model owner backs the new ListView.
		presenter = new ListView(((AppComponent) data).host.viewModelOwner());
	}

	/** Adds an entry (once; only an allowed one) and shows the list again. */
	public void addPaymentMethod(PaymentMethod method) {
		// Example: with allowed [a, b], a method with id c is rejected; a null or empty allowed
		// list accepts any id.
		if (allowed != null && !allowed.isEmpty() && !allowed.contains(method.id)) {
			return;
		}
		for (PaymentMethod shown : items) {
			// Entries match by id through equals. An entry without an id matches only the very
			// same object, so two distinct id-less methods are both kept.
			if (shown.id != null ? shown.id.equals(method.id) : shown == method) {
				return;
			}
		}
		items.add(method);
		// A copy is dispatched, so later additions don't change a list already sent. The selection
		// comes from selectedIds, which subclasses may override.
		dispatch(new ListCommand(new ArrayList<>(items), selectedIds()));
	}

	/** The preselected ids (none by default). */
	public List<?> selectedIds() {
		return null;
	}

	/** Keeps the payment statuses of the listed entries (statusMap, set when entries were given). */
	public Completable syncPaymentStatuses(Collection<PaymentStatus> statuses) {
		// fromAction defers the work, so nothing is stored until subscription. Every subscription
		// appends the whole collection again, so subscribing twice duplicates the entries.
		return Completable.fromAction(() -> syncedStatuses.addAll(statuses));
	}

	/** The statuses synced so far. */
	public final List<PaymentStatus> syncedStatuses = new ArrayList<>();

	/** An entry was chosen: the subclass keeps it and closes. */
	public abstract void onChosen(PaymentMethod method);

	@Override
	public void handleEvent(app.mvp.Event event) {
		// Only ListEvents are expected here; any other Event type throws ClassCastException.
		ListEvent e = (ListEvent) event;
		if (e.type == ListEvent.Type.SELECT) {
			onChosen((PaymentMethod) e.payload);
		} else {
			// BACK, and any other type that is not SELECT, closes the screen.
			close();
		}
	}
}
