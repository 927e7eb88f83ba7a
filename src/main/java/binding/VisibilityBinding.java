/*
 * ActionField under another name; clickEvents returns the inherited clicks stream.
 */
package binding;

import io.reactivex.Observable;

import java.util.function.Function;

/**
 * A field whose widget the presenter shows and hides (and whose clicks it reads).
 */
public class VisibilityBinding<V> extends field.ActionField {
	public VisibilityBinding(Model model, Function accessor) {
		super(model, accessor);
	}

	public Observable<Object> clickEvents() {
		return clicks();
	}
}
