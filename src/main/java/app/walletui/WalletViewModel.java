/*
 * Keeps the latest payload per command in an EnumMap, so a newer command of the same kind replaces
 * the older one.
 */
package app.walletui;

import app.events.WalletViewEvent;
import app.messages.WalletMessage;
import app.presenters.BasePresenter;

import java.util.EnumMap;
import java.util.Map;

import ui.ViewModelOwner;

/** The view half of the wallet screen: the last payload of each command is what the view shows. */
public class WalletViewModel extends BasePresenter<WalletMessage, WalletViewEvent, Map<WalletMessage.Command, Object>> {
	public final Map<WalletMessage.Command, Object> shown = new EnumMap<>(WalletMessage.Command.class);

	public WalletViewModel(ViewModelOwner owner) {
		super(owner);
	}

	@Override
	public void onCommand(WalletMessage command) {
		shown.put(command.command, command.payload);
	}

	@Override
	public Map<WalletMessage.Command, Object> createState() {
		// Returns a copy, so the state already handed out does not change when later commands
		// arrive.
		return new EnumMap<>(shown);
	}
}
