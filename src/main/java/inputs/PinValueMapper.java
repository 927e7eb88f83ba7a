/*
 * Consumer that writes an Optional choice into the first TextProperty among the presenter's view
 * model fields.
 */
package inputs;

import app.settings.TextProperty;

import base.BasePresenter;

import field.Field;

import io.reactivex.functions.Consumer;

import java.util.Optional;

/**
 * Keeps the choice the user made (an Optional value) on the view model's text property (the
 * settings view's update-check switch), so it shows.
 */
public final class PinValueMapper implements Consumer<Object> {
	public final BasePresenter presenter;

	public PinValueMapper(BasePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(Object choice) {
		// Scans the fields in order and stops after the first TextProperty, so later ones stay
		// untouched; if there is none, nothing happens.
		for (Field field : presenter.viewModel.fields) {
			if (field instanceof TextProperty) {
				// An empty Optional stores null, and a choice that is not an Optional fails the
				// cast.
				field.value.set(((Optional<?>) choice).orElse(null));
				return;
			}
		}
	}
}
