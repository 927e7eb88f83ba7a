/*
 * A boolean field held in its value, starting at FALSE.
 */
package binding;

import java.util.function.Function;

/**
 * A field that is on or off: its widget shows while it is on. spec picks the widget from the view
 * contract (and may name its text, adapter.Labeled).
 */
public class ToggleBinding<V> extends field.Field {
	public final Function spec;

	public ToggleBinding(Model model, Function spec) {
		super(model, spec);
		this.spec = spec;
		value.current = Boolean.FALSE;
	}

	public void set(boolean on) {
		value.set(on);
	}

	public boolean get() {
		// Null or any non-Boolean value reads as off, so get never throws.
		return Boolean.TRUE.equals(value.get());
	}
}
