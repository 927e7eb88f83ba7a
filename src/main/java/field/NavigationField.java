package field;

import binding.Model;

import java.util.function.Function;

/** The screen's navigation button (back / close), with an icon. */
public class NavigationField extends ActionField {
	public NavigationField(Model model, Function accessor) {
		super(model, accessor);
	}
}
