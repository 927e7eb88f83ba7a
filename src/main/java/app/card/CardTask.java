/*
 * Pairs a screen's actor init data with the CardScreen it belongs to; both are fixed at
 * construction.
 */
package app.card;

/** The task of its screen, built with the screen's init data. */
public class CardTask {
	public final app.actor.ActorInitData data;
	public final app.screens.CardScreen screen;

	public CardTask(app.actor.ActorInitData data, app.screens.CardScreen screen) {
		this.data = data;
		this.screen = screen;
	}
}
