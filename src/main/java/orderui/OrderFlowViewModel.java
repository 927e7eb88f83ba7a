/*
 * Presenter that records each dispatched command's payload by kind and hands that same map to the
 * view as its state.
 */
package orderui;

import actions.OrderAction;

import app.presenters.BasePresenter;
import app.screens.CommandFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import ui.ViewContext;
import ui.ViewModelOwner;

/**
 * The order options page's view half: keeps the latest payload of each command the screen
 * dispatched, which the view renders.
 */
public class OrderFlowViewModel extends BasePresenter<Object, OrderAction, Map<Object, Object>> {
	/**
	 * Insertion-ordered; a repeated kind replaces its payload in place.
	 */
	public final Map<Object, Object> shown = new LinkedHashMap<>();

	public OrderFlowViewModel(ViewContext context) {
		// The context must also be a ViewModelOwner, or the cast throws.
		super((ViewModelOwner) context);
	}

	@Override
	public void onCommand(Object command) {
		// Anything that is not a CommandFactory.Command is ignored.
		if (command instanceof CommandFactory.Command) {
			CommandFactory.Command c = (CommandFactory.Command) command;
			shown.put(c.kind, c.payload);
		}
	}

	@Override
	public Map<Object, Object> createState() {
		// Returns the live map itself, not a copy, so the view sees later puts.
		return shown;
	}
}
