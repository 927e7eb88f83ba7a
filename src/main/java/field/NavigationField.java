/*
 * ActionField whose clickSource is taken once during construction from clicks(), filtering the
 * same input subject.
 */
package field;

import binding.Model;

import java.util.function.Function;

/** The screen's navigation button (back / close), with an icon. */
public class NavigationField extends ActionField {
	public NavigationField(Model model, Function accessor) {
		super(model, accessor);
	}

	/** The button's clicks, under the name some presenters read. */
	public final io.reactivex.Observable<Object> clickSource = clicks();
}
