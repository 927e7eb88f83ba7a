/*
 * Builds an SOS screen from the presenter's context, text and label when get() runs; both cases
 * and any unknown type produce the same screen.
 */
package app.ui.factory;

import app.checkout.SosPresenter;

import java.util.function.Supplier;

public final class TextFactory implements Supplier
{
	public final String label;
	// Selects which screen variant get() builds
	public final int type;
	public final String text;
	/**
	 * Only its context is read, so a null presenter fails in get(), not here.
	 */
	public final DetailPresenter presenter;

	@Override
	public Object get() {
		switch (type) {
		default:
		case 0:
			// The text is passed before the label, the same order as the constructor's parameters.
			return new SosPresenter (presenter.context, text, label);
		case 1:
			return new SosPresenter (presenter.context, text, label);
		}
	}

	public TextFactory (DetailPresenter presenter, String text, String label, int type) {
		this.type = type;
		this.presenter = presenter;
		this.text = text;
		this.label = label;
	}
}
