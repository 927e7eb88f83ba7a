/*
 * Binds a form view's fields, passing the form host on as the model's owner.
 */
package forms;

/**
 * The binding model of a form view (contract V).
 */
public class FormModel<V> extends FieldBinder<V, V> {
	public FormModel(FormHost<V> host) {
		super(host);
	}
}
