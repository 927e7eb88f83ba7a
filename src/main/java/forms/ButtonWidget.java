/*
 * Gives a form button one WidgetRef that both finds its widget and sets its icon, plus a stream of
 * its clicks. The private constructor links that ref back to this field.
 */
package forms;

import binding.Model;

import io.reactivex.Observable;

import java.util.function.Function;

/**
 * A button of a form: where its widget is found and its icon (binding), and its clicks.
 */
public class ButtonWidget extends field.Field implements Clickable {
	public final WidgetRef binding;
	/**
	 * Set while the instance is built: after the Field constructor returns, but before binding and
	 * ref.field are assigned.
	 */
	public final Observable<Object> clicks = clicks();

	public ButtonWidget(Model model, Function accessor) {
		this(model, new WidgetRef(accessor));
	}

	private ButtonWidget(Model model, WidgetRef ref) {
		super(model, ref);
		binding = ref;
		// WidgetRef.set depends on this back link to reach the icon.
		ref.field = this;
	}
}
