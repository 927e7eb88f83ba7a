/*
 * Turns dispatched commands into its single ListModel: a TitleCommand sets the title mode, and a
 * ListCommand replaces the rows and selection. createState hands out that same instance, so each
 * command changes the state the view renders. Any other command is ignored.
 */
package app.list;

import app.data.PaymentMethod;
import app.ui.title.TitleCommand;

import java.util.List;

import ui.ViewModelOwner;

/** The view presenter of a list screen: keeps the title and rows the screen dispatches. */
public class ListView extends app.presenters.BasePresenter<Object, ListEvent, ListModel> {
	public final ListModel model = new ListModel();

	public ListView(ViewModelOwner owner) {
		super(owner);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onCommand(Object command) {
		if (command instanceof TitleCommand) {
			// Only a payload of Boolean.TRUE selects the full title; false, null or a non-Boolean
			// payload gives the short one.
			model.fullTitle = Boolean.TRUE.equals(((TitleCommand) command).payload);
		} else if (command instanceof ListCommand) {
			ListCommand list = (ListCommand) command;
			model.items.clear();
			// The list is cast unchecked, so its elements must be PaymentMethods.
			model.items.addAll((List<PaymentMethod>) list.items);
			model.selected.clear();
			if (list.selected != null) {
				model.selected.addAll(list.selected);
			}
		}
	}

	@Override
	public ListModel createState() {
		return model;
	}
}
