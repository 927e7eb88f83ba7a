package transactionsview;

import app.entry.CacheEntry;
import app.entry.EventType;
import app.presenters.BasePresenter;

import events.TransactionsEvent;

import java.text.SimpleDateFormat;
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
 * totals of the selected filter, the statement button and close; progress while a request runs.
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
				view.button(type.name(), () -> new TransactionsEvent(TransactionsEvent.Type.SELECT_FILTER, type));
			}
			return view.button("Send statement", () -> new TransactionsEvent(TransactionsEvent.Type.SEND_STATEMENT, null))
					.button("Close", () -> new TransactionsEvent(TransactionsEvent.Type.EXIT, null));
		});
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onCommand(ViewCommand command) {
		switch (command.type.name()) {
			case "SET_FILTER":
				filter = (TransactionsMessage.Filter) command.payload;
				break;
			case "SHOW_TRANSACTIONS":
				transactions = (TransactionsMessage.Transactions) command.payload;
				break;
			case "SHOW_PROGRESS":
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
			SimpleDateFormat month = new SimpleDateFormat("yyyy-MM", Locale.US);
			for (Map.Entry<Long, List<CacheEntry>> entry : new TreeMap<>(transactions.totals).descendingMap().entrySet()) {
				double total = 0;
				for (CacheEntry transaction : entry.getValue()) total += transaction.amount;
				text.append(month.format(new java.util.Date(entry.getKey()))).append(": ")
						.append(String.format(Locale.US, "%.2f", total)).append(" (").append(entry.getValue().size()).append(")\n");
			}
		}
		if (progress) text.append("Sending...");
		return text.toString().trim();
	}
}
