/*
 * ViewModelState subclass that only passes its owner on to the parent.
 */
package fc;

/** The model of fields some view presenters build once (gj.BasePresenter.createBinder). */
public class BaseBinder extends ViewModelState {
	public BaseBinder(Object owner) {
		super(owner);
	}
}
