package app.threeds;

/** The task of its screen, built with the screen's init data. */
public class ThreeDsTask {
	public final app.actor.ActorInitData data;
	public final app.screens.ThreeDsPresenter screen;

	public ThreeDsTask(app.actor.ActorInitData data, app.screens.ThreeDsPresenter screen) {
		this.data = data;
		this.screen = screen;
	}
}
