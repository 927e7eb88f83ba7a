/*
 * Adds no code to BasePresenter, so a subclass differs from a plain BasePresenter only by its
 * type.
 */
package app.preview;

import app.mvp.Event;
import app.presenters.BasePresenter;

import ui.ViewModelOwner;

/**
 * A view presenter that only previews: configure neither starts it nor gives it a server menu.
 */
public abstract class PreviewPresenter<C, E extends Event, M> extends BasePresenter<C, E, M> {
	public PreviewPresenter(ViewModelOwner owner) {
		super(owner);
	}
}
