/*
 * A text field whose value holds its text and whose pattern holds what that text must match. The
 * accessor is wrapped in a WidgetRef that points back at this field, and setState routes any state
 * into the pattern.
 */
package forms;

import binding.Model;
import binding.Value;

import java.util.function.Function;

/**
 * A text field of a form: its text (textBinding), the pattern it must match (validation) and where
 * its input widget is found (viewBinding).
 */
public class TextWidget extends field.Field {
	public final WidgetRef viewBinding;
	/**
	 * Both aliases are read after the Field constructor has run, so they are the same Value
	 * objects as value and pattern.
	 */
	public final Value textBinding = value;
	public final Value validation = pattern;

	public TextWidget(Model model, Function accessor) {
		this(model, new WidgetRef(accessor));
	}

	/** A text field's state is the pattern its text must match (e.g. "^.{0,16}$"). */
	@Override
	public void setState(Object state) {
		pattern.set(state);
	}

	private TextWidget(Model model, WidgetRef ref) {
		super(model, ref);
		viewBinding = ref;
		ref.field = this;
	}
}
