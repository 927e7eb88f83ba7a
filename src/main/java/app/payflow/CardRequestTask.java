/*
 * Defers building the add-card screen: the task keeps the parent presenter, the gateway ids and a
 * kind, and get creates an AddCardPresenter from the parent's context.
 */
package app.payflow;

import app.payment.AddCardPresenter;
import app.ui.factory.DetailPresenter;

import java.util.List;
import java.util.function.Supplier;

import model.DeviceId;

/** Builds the add-card screen for the given payment gateways (kind 2: from the payment screen). */
public final class CardRequestTask implements Supplier<AddCardPresenter> {
	public final DetailPresenter presenter;
	public final List<DeviceId> gatewayIds;
	public final int kind;

	public CardRequestTask(DetailPresenter presenter, List<DeviceId> gatewayIds, int kind) {
		this.presenter = presenter;
		this.gatewayIds = gatewayIds;
		this.kind = kind;
	}

	@Override
	public AddCardPresenter get() {
		// The kind plays no part here, and every call builds a new presenter, so calling get twice
		// makes two screens.
		return new AddCardPresenter(presenter.context, gatewayIds);
	}
}
