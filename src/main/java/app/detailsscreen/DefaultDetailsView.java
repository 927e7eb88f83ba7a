/*
 * Presenter built on CartInteractor whose constructor registers with the owner a factory that
 * makes a BoundView for CartViewContract.
 */
package app.detailsscreen;

import binding.BoundView;

import cart.CartInteractor;
import cart.CartViewContract;

import ui.ViewModelOwner;

/**
 * The view half of the details screen (DefaultDetailsPresenter): the pickup details form of cart/
 * (name up to 16 characters, e-mail), shown on a BoundView of the form's contract.
 */
public class DefaultDetailsView extends CartInteractor {
	public DefaultDetailsView(ViewModelOwner owner) {
		super(owner);
		// The containsKey check registers the factory only once per owner; a null owner skips
		// registration.
		if (owner != null && !owner.factories.containsKey(DefaultDetailsView.class)) {
			owner.register(DefaultDetailsView.class, context -> new BoundView(context, CartViewContract.class));
		}
	}
}
