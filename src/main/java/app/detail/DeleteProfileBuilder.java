/*
 * Each get builds a new DeleteProfilePresenter from the stored presenter's context, read at call
 * time; kind is kept alongside and get does not consult it.
 */
package app.detail;

import app.screens.OrderViewModel;
import app.ui.factory.DetailPresenter;

import java.util.function.Supplier;

/** Builds the screen a verified request opens (kind 9: delete the profile, after VerificationPresenter's code). */
public final class DeleteProfileBuilder implements Supplier<OrderViewModel> {
	public final DetailPresenter presenter;
	public final int kind;

	public DeleteProfileBuilder(DetailPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public OrderViewModel get() {
		return new app.account.DeleteProfilePresenter(presenter.context);
	}
}
