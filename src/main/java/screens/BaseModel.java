/*
 * A view model whose view type and contract type are the same V, tied to the given owner.
 */
package screens;

import binding.ModelOwner;
import binding.ViewModel;

/**
 * The binding model of a screens.BasePresenter view.
 */
public class BaseModel<V> extends ViewModel<V, V> {
	public BaseModel(ModelOwner<V> owner) {
		super(owner);
	}
}
