/*
 * Adds nothing to BindingModel; it only gives presenters a named type.
 */
package binding;

/**
 * A binding model that a presenter builds in createBindings.
 */
public class BindingSet<V, W> extends BindingModel<V, W> {
	public BindingSet(Object owner) {
		super(owner);
	}
}
