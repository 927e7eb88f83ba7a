/*
 * Holds the dialog host and names the commands, options and request shape that the debug menu
 * uses; it runs no dialog itself.
 */
package debug;

import host.DialogHost;

/** The debug menu: asks for a choice, an input or a confirmation through the dialog host. */
public class DialogRequester {
	public final DialogHost dialogHost;

	public DialogRequester(DialogHost dialogHost) {
		this.dialogHost = dialogHost;
	}

	/** The debug menu's commands; DispatchFunction kind 26 runs them by ordinal. */
	public enum Command {
		/**
		 * Commands run by ordinal, so inserting or reordering these constants changes which
		 * command runs.
		 */
		CHOOSE,
		INPUT,
		CONFIRM,
		SELECT,
		CRASH
	}

	/** The options the selection dialog offers. */
	public enum Option {
		FIRST,
		SECOND,
		THIRD
	}

	/** A command and its payload (null to ask the user for it). */
	public static class Request {
		public final Command command;
		public final Object payload;

		public Request(Command command, Object payload) {
			this.command = command;
			this.payload = payload;
		}
	}
}
