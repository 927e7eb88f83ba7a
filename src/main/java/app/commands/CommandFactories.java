/*
 * Holds a shared factory that builds a VerificationCommand from a kind and a payload; a kind that
 * is not a VerificationCommand.Kind throws at the cast.
 */
package app.commands;

import app.action.VerificationCommand;

import java.util.function.BiFunction;

/**
 * Message builders of the screens: apply(kind, payload).
 */
public final class CommandFactories {
	public static final BiFunction<Object, Object, VerificationCommand> DEFAULT = (kind, payload) -> new VerificationCommand((VerificationCommand.Kind) kind, payload);

	private CommandFactories() {
	}
}
