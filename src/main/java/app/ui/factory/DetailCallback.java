package app.ui.factory;

/** Reads a finished child's result (detail.DetailCallback) under the name the places screen uses (9: the place screen). */
public class DetailCallback extends detail.DetailCallback {
	public DetailCallback(DetailPresenter presenter, int kind) {
		super(presenter, kind);
	}
}
