package inputs;

import app.settings.SettingsViewModel;

import base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.util.Optional;

/** Keeps the update-check choice the user made (an Optional value) on its field, so it shows. */
public final class PinValueMapper implements Consumer<Object> {
	public final BasePresenter presenter;

	public PinValueMapper(BasePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(Object choice) {
		((SettingsViewModel) presenter.viewModel).pinField.value.set(((Optional<?>) choice).orElse(null));
	}
}
