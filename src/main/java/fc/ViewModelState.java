/*
 * binding.Model subclass that only forwards its owner to the parent.
 */
package fc;

/** The model of fields a gj.BasePresenter builds once (createComponent) and its view renders. */
public class ViewModelState extends binding.Model {
	public ViewModelState(Object owner) {
		super(owner);
	}
}
