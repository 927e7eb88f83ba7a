/*
 * Lets a state render itself by binding to a view contract.
 */
package binding;

/** A state a view renders by binding itself to the view contract. */
public interface Bindable {
	void bind(Object view);
}
