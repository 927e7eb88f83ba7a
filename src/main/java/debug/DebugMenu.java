/*
 * Turns the top screen's server menu into options-menu items and turns picks into dialog requests.
 * fill lends the shared holder to the top screen's started presenter and configures it, then shows
 * the registry only if the store was updated during that fill. Item ids are indexes into entries,
 * so select depends on the last fill. Answers from select and from typed input dialogs both reach
 * onChoice, which stores a non-blank string and asks for confirmation.
 */
package debug;

import android.view.Menu;

import app.dialogs.InputDialog;
import app.dialogs.Registry;
import app.framework.Settings;
import app.orders.PresentedScreen;
import app.presenters.BasePresenter;
import app.presenters.Entry;
import app.presenters.Holder;
import app.presenters.ServerUrls;
import app.presenters.UrlEntry;
import app.rx.mapping.DispatchFunction;
import app.screens.OrderViewModel;
import app.store.Store;

import handlers.RequestHandler;

import host.DialogHost;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The debug menu (the launcher's options menu): on opening, the screen on top is handed the
 * holder and configured again, so that PresentedScreen.configure builds its server menu into the
 * holder's store; the menu shows that registry's entries. A URL set picked, or a URL entered in
 * the "Add custom server" input dialog (DialogRequester through DispatchFunction kind 26), is
 * stored in key_custom_server_urls, which the backend connection reads when it connects; the
 * confirmation dialog then asks to restart the app.
 */
public class DebugMenu {
	public final Holder holder = new Holder(new Store());
	public final DialogRequester requester;
	public final Supplier<OrderViewModel<?, ?, ?>> top;
	public final Settings settings;
	/** The entries the menu shows now, by item id. */
	public List<Entry> entries = new ArrayList<>();

	public DebugMenu(DialogHost dialogHost, Supplier<OrderViewModel<?, ?, ?>> top, Settings settings) {
		this.requester = new DialogRequester(dialogHost);
		this.top = top;
		this.settings = settings;
		// The URL typed into the input dialog comes back through the dialog's RequestHandler.
		dialogHost.shown.filter(dialog -> dialog instanceof InputDialog && ((InputDialog) dialog).handler instanceof RequestHandler)
				.flatMap(dialog -> ((RequestHandler) ((InputDialog) dialog).handler).results.take(1))
				.subscribe(this::onChoice);
	}

	/** Fills the menu with the server menu of the screen on top (none when it has no started presenter). */
	public void fill(Menu menu) {
		OrderViewModel<?, ?, ?> screen = top.get();
		// Reset first, so the check below passes only when configuring during this fill sets
		// updated again.
		holder.store.updated = false;
		// Only a started presenter (one with its view) is configured again: configure then builds the menu and does not start it twice.
		if (screen instanceof PresentedScreen && screen.model instanceof BasePresenter && ((BasePresenter<?, ?, ?>) screen.model).view != null) {
			((BasePresenter<?, ?, ?>) screen.model).holder = holder;
			screen.configure();
		}
		// Cleared before that check, so a fill without a fresh registry leaves the menu empty.
		menu.clear();
		Registry registry = holder.store.current.get();
		if (!holder.store.updated || registry == null) {
			return;
		}
		entries = registry.entries();
		for (int id = 0; id < entries.size(); id++) {
			Entry entry = entries.get(id);
			// The group is the entry type's ordinal and the item id is the list index. The order
			// is the entry's own, and the title is the supplier's value as text, which reads
			// "null" when the supplier gives null.
			menu.add(entry.type.ordinal(), id, entry.order, String.valueOf(registry.supplier(entry).get()));
		}
	}

	/** An item of the menu picked: a URL set is chosen, "Add custom server" asks for a URL. */
	public boolean select(int id) {
		// An out-of-range id gives null, so the method returns false and leaves the pick
		// unhandled.
		Entry entry = id >= 0 && id < entries.size() ? entries.get(id) : null;
		DialogRequester.Request request;
		if (entry instanceof UrlEntry) {
			// Only the first URL of the set is sent as the CHOOSE payload.
			request = new DialogRequester.Request(DialogRequester.Command.CHOOSE, ((UrlEntry) entry).url[0]);
		} else if (entry != null && entry.type == ServerUrls.Type.ADD_CUSTOM) {
			request = new DialogRequester.Request(DialogRequester.Command.INPUT, null);
		} else {
			return false;
		}
		ask(request).subscribe(this::onChoice);
		return true;
	}

	@SuppressWarnings("unchecked")
	public Observable<ChoiceResult> ask(DialogRequester.Request request) {
		// Wraps the request in a one-item Observable and flat-maps it through a new
		// DispatchFunction over the requester; the raw type is why the unchecked warning is
		// suppressed.
		return Observable.just(request).flatMap(new DispatchFunction(requester));
	}

	/** The server chosen is stored; the app must be restarted to use it. */
	public void onChoice(ChoiceResult result) {
		// Other values, such as a selection option, and blank strings do nothing. The text is
		// trimmed, so " x " is stored as "x".
		if (result.value instanceof String && !((String) result.value).trim().isEmpty()) {
			settings.put("key_custom_server_urls", ((String) result.value).trim());
			// The answer to the confirmation is not used.
			ask(new DialogRequester.Request(DialogRequester.Command.CONFIRM, null)).subscribe();
		}
	}
}
