/*
 * The two states of an actor screen; no transitions between them are defined here.
 */
package app.common;

/** What an actor screen is doing: shown, or waiting for a request. */
public enum ScreenState {
	ACTIVE,
	WAITING
}
