/*
 * Builds the wallet screen in code as a vertical stack: back, a container of wallet and company
 * rows, create, and a container of action rows. Every click becomes a WalletViewEvent passed to
 * the sink the presenter installs. render rebuilds a container only when the map holds a payload
 * for its command.
 */
package app.walletui;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import app.events.WalletViewEvent;
import app.messages.WalletMessage;
import app.mvp.Event;
import app.payments.WalletBalance;
import app.presenters.ScreenView;
import app.session.Company;

import com.multibrains.taxi.passenger.traevaldivia.R;

import entities.Entity;

import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

/** The wallet screen: back, the wallets (a click selects one), create a wallet, and the action rows. */
public class WalletView extends LinearLayout implements ScreenView<Map<WalletMessage.Command, Object>> {
	public final Button back;
	public final LinearLayout wallets;
	public final Button create;
	public final LinearLayout actions;
	public Consumer<Event> sink;

	public WalletView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		back = button(R.string.default_tip_close, new WalletViewEvent(WalletViewEvent.Type.BACK, null));
		addView(back);
		wallets = new LinearLayout(context);
		wallets.setOrientation(VERTICAL);
		addView(wallets);
		create = button(R.string.wallet_create, new WalletViewEvent(WalletViewEvent.Type.CREATE_WALLET, null));
		addView(create);
		actions = new LinearLayout(context);
		actions.setOrientation(VERTICAL);
		addView(actions);
	}

	/**
	 * The event is built once, so every click of this button sends the same instance.
	 */
	Button button(int text, WalletViewEvent event) {
		Button button = new Button(getContext());
		button.setText(text);
		button.setOnClickListener(v -> send(event));
		return button;
	}

	/**
	 * Clicks before setEventSink are dropped, not queued.
	 */
	void send(Event event) {
		if (sink != null) sink.accept(event);
	}

	@Override
	public void render(Map<WalletMessage.Command, Object> shown) {
		// Without a SET_WALLETS payload the current rows stay. With one, all rows are cleared and
		// rebuilt.
		WalletMessage.WalletsInfo info = (WalletMessage.WalletsInfo) shown.get(WalletMessage.Command.SET_WALLETS);
		if (info != null) {
			wallets.removeAllViews();
			for (Object item : info.wallets) {
				// Each wallet item must be an Entity, and its value is the id that clicks send. A
				// WalletBalance shows its name and, when known, its balance after two spaces;
				// other items show the id as text.
				Object id = ((Entity) item).value;
				String name = item instanceof WalletBalance ? ((WalletBalance) item).name : String.valueOf(id);
				Button row = new Button(getContext());
				row.setText(name + (item instanceof WalletBalance && ((WalletBalance) item).balance != null ? "  " + ((WalletBalance) item).balance : ""));
				row.setOnClickListener(v -> send(new WalletViewEvent(WalletViewEvent.Type.SELECT_WALLET, Optional.of(id))));
				wallets.addView(row);
				// Each wallet is followed by a voucher row that sends ACTIVATE_VOUCHER with the
				// same id.
				Button voucher = new Button(getContext());
				voucher.setText("Voucher " + name);
				voucher.setOnClickListener(v -> send(new WalletViewEvent(WalletViewEvent.Type.ACTIVATE_VOUCHER, id)));
				wallets.addView(voucher);
			}
			// Companies come after the wallets. A click sends CREATE_WALLET with the company's
			// wallet, while the top create button sends null.
			for (Object company : info.companies) {
				Button row = new Button(getContext());
				row.setText(getContext().getString(R.string.wallet_create) + " " + ((Company) company).name);
				row.setOnClickListener(v -> send(new WalletViewEvent(WalletViewEvent.Type.CREATE_WALLET, ((Company) company).wallet)));
				wallets.addView(row);
			}
		}
		// Each action is labelled with its type's enum name and optional value, and a click sends
		// ACTION with the type.
		Iterable<?> items = (Iterable<?>) shown.get(WalletMessage.Command.SET_ACTIONS);
		if (items != null) {
			actions.removeAllViews();
			for (Object item : items) {
				WalletMessage.ActionItem action = (WalletMessage.ActionItem) item;
				Button row = new Button(getContext());
				row.setText(action.type.name() + (action.value != null ? " " + action.value : ""));
				row.setOnClickListener(v -> send(new WalletViewEvent(WalletViewEvent.Type.ACTION, action.type)));
				actions.addView(row);
			}
		}
	}

	@Override
	public void setEventSink(Consumer<Event> sink) {
		this.sink = sink;
	}
}
