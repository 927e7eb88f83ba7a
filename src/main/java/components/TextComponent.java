package components;

import binding.Widget;

/** A text widget of a view contract (BoundView serves it). */
public interface TextComponent extends Widget.Text {
	/** Sets the shown text (for rows bound by a list binder). */
	void setValue(String value);
}
