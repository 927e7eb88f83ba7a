/*
 * Registers a simple screen view whose Close button emits an EXIT event. The presenter keeps the
 * transaction from the last SHOW_STATUS command and hands it out as the state. Other commands
 * leave it unchanged, and before any SHOW_STATUS the state is null.
 */
package statusview;

import criteria.Option;

import events.StatusEvent;

import model.Transaction;

import app.presenters.BasePresenter;

import ui.ViewModelOwner;

import views.SimpleScreenView;

/**
 * The status screen's view half: shows the transaction the screen sent (SHOW_STATUS) and a close
 * button (EXIT).
 */
public class StatusView extends BasePresenter<Option, StatusEvent, Transaction> {
	public Transaction status;

	public StatusView(ViewModelOwner owner) {
		super(owner);
		owner.register(StatusView.class, ctx -> new SimpleScreenView<Transaction>(ctx)
				.button("Close", () -> new StatusEvent(StatusEvent.Type.EXIT)));
	}

	@Override
	public void onCommand(Option command) {
		if (command.type == Option.Kind.SHOW_STATUS) {
			status = (Transaction) command.payload;
		}
	}

	@Override
	public Transaction createState() {
		return status;
	}
}
