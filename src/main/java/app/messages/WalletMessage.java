/*
 * Carries one command with an untyped payload from the wallet screen to its view. It also defines
 * the value types those payloads use: action rows pairing an action type with a value, and a
 * bundle of wallets and companies. Nothing here ties a command to its payload type, so sender and
 * view must agree on it.
 */
package app.messages;

import app.messaging.OutgoingMessage;

import java.util.Collection;

/** What the wallet screen tells its view: a command and its payload. */
public class WalletMessage implements OutgoingMessage {
	public enum Command {
		SET_BACK_AS_CROSS,
		SET_ACTIONS,
		SET_WALLETS,
		REQUEST_MERCHANT,
		SELECT_WALLET
	}

	/** The actions the wallet screen lists; ordinals 0, 1 and 3 open their screens. */
	public enum ActionType {
		PAYMENTS,
		TIPS,
		TOP_UP,
		TRANSACTIONS
	}

	/** One action row: its type and its value (the payment method's name, the tip amount). */
	public static class ActionItem {
		public final ActionType type;
		public final Object value;

		public ActionItem(ActionType type, Object value) {
			this.type = type;
			this.value = value;
		}
	}

	/** The wallets with their balances, and the companies a wallet can still be created for. */
	public static class WalletsInfo {
		public final Collection<?> wallets;
		public final Collection<?> companies;

		public WalletsInfo(Collection<?> wallets, Collection<?> companies) {
			this.wallets = wallets;
			this.companies = companies;
		}
	}

	public final Command command;
	/**
	 * The payload is untyped: its class depends on the command and is not checked here.
	 */
	public final Object payload;

	public WalletMessage(Command command, Object payload) {
		this.command = command;
		this.payload = payload;
	}
}
