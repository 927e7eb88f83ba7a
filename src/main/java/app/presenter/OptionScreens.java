/*
 * Looks up a screen builder by the option's key in a static registry and calls it with the
 * presenter and the option. Every get calls the builder again.
 */
package app.presenter;

import app.options.OrderOption;
import app.screens.OrderViewModel;
import app.ui.factory.DetailPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;

/** Builds the screen of an order option (registered per option key). */
public final class OptionScreens implements Supplier<OrderViewModel> {
	/**
	 * Shared by all instances, so a key must be registered before get is called for an option
	 * carrying it.
	 */
	public static final Map<String, BiFunction<DetailPresenter, OrderOption, OrderViewModel>> FACTORIES = new HashMap<>();
	public final DetailPresenter presenter;
	public final OrderOption option;

	public OptionScreens(DetailPresenter presenter, OrderOption option) {
		this.presenter = presenter;
		this.option = option;
	}

	@Override
	public OrderViewModel get() {
		BiFunction<DetailPresenter, OrderOption, OrderViewModel> factory = FACTORIES.get(option.key);
		// An unknown key fails at once, with the key in the message, instead of returning null.
		if (factory == null) {
			throw new IllegalStateException("No screen for option " + option.key);
		}
		return factory.apply(presenter, option);
	}
}
