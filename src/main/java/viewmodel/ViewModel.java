/*
 * A thin binding.Model that forwards its owner; V and W add no state here.
 */
package viewmodel;

/** A binding model of a view of contract V (fields of widgets of contract W). */
public class ViewModel<V, W> extends binding.Model {
	public ViewModel(Object owner) {
		super(owner);
	}
}
