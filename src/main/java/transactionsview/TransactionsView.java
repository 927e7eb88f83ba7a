/*
 * Presenter that registers a simple screen with one filter button per EventType plus load-more and
 * close buttons, each producing a TransactionsEvent. Commands update the filter, the transaction
 * page and the progress flag. createState renders these as text: the filter, then one line per
 * month with its total and count, newest first, then a loading note.
 */
package transactionsview;

import app.entry.CacheEntry;
import app.entry.EventType;
import app.presenters.BasePresenter;

import events.TransactionsEvent;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import messages.TransactionsMessage;

import ui.ViewCommand;
import ui.ViewModelOwner;

import views.SimpleScreenView;

/**
 * The wallet transactions view half: the filter buttons (ANY, TOP_UP, PAYMENT, FINE), the monthly
 * totals of the selected filter, load more and close; progress while a page is asked for. Like a
 * list scrolled to its end, the view asks for the first page when it starts.
 */
public class TransactionsView extends BasePresenter<ViewCommand, TransactionsEvent, String> {
	public TransactionsMessage.Filter filter;
	public TransactionsMessage.Transactions transactions;
	public boolean progress;

	public TransactionsView(ViewModelOwner owner) {
		super(owner);
		owner.register(TransactionsView.class, ctx -> {
			SimpleScreenView<String> view = new SimpleScreenView<>(ctx);
			for (EventType type : EventType.values()) {
				// Each button captures its own EventType, so the event carries the filter that
				// button stands for.
				view.button(type.name(), () -> new TransactionsEvent(TransactionsEvent.Type.SELECT_FILTER, type));
			}
			return view.button("Load more", () -> new TransactionsEvent(TransactionsEvent.Type.LOAD_MORE, null))
					.button("Close", () -> new TransactionsEvent(TransactionsEvent.Type.EXIT, null));
		});
	}

	@Override
	public io.reactivex.Observable<TransactionsEvent> createEvents() {
		// A single LOAD_MORE at start asks for the first page without a user click.
		return io.reactivex.Observable.just(new TransactionsEvent(TransactionsEvent.Type.LOAD_MORE, null));
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onCommand(ViewCommand command) {
		// Unknown command types are ignored and leave the state as it was.
		switch (command.type.name()) {
			case "SET_FILTER":
				filter = (TransactionsMessage.Filter) command.payload;
				break;
			case "SHOW_TRANSACTIONS":
				transactions = (TransactionsMessage.Transactions) command.payload;
				break;
			case "SHOW_PROGRESS":
				// Only Boolean.TRUE turns progress on; null or any other payload turns it off.
				progress = Boolean.TRUE.equals(command.payload);
				break;
		}
	}

	@Override
	public String createState() {
		StringBuilder text = new StringBuilder();
		if (filter != null) text.append("Filter: ").append(filter.selected).append('\n');
		if (transactions != null) {
			if (!transactions.nonEmpty) text.append("No transactions\n");
			// TreeMap sorts the month keys, and descendingMap puts the latest month first.
			for (Map.Entry<Long, List<CacheEntry>> entry : new TreeMap<>(transactions.totals).descendingMap().entrySet()) {
				double total = 0;
				for (CacheEntry transaction : entry.getValue()) total += transaction.amount;
				// Keys count months from year 0: 24241 / 12 = 2020 and 24241 % 12 + 1 = 2, giving
				// 2020-02. Locale.US keeps a decimal point in the amounts.
				text.append(String.format(Locale.US, "%04d-%02d", entry.getKey() / 12, entry.getKey() % 12 + 1)).append(": ")
						.append(String.format(Locale.US, "%.2f", total)).append(" (").append(entry.getValue().size()).append(")\n");
			}
		}
		if (progress) text.append("Loading...");
		// trim drops the last newline, and the result is an empty string when nothing is set.
		return text.toString().trim();
	}
}
