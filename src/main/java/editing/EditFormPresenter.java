/*
 * Holds an edit form's fields, its validator and its view. commandFactory builds commands by
 * wrapping a kind and a payload into a ui.ViewCommand, and dispatch hands a command straight to
 * the view.
 */
package editing;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import ui.ViewCommand;

/**
 * An edit form: its fields, the validator they must pass, and the view its commands go to
 * (commandFactory builds them: apply(kind, payload)). app.payment.UiCommand kind 18 enables save
 * again after a save and finishes the form when it validates.
 */
public class EditFormPresenter {
	/**
	 * The first argument must be an enum, since it is cast to Enum; any other type throws
	 * ClassCastException.
	 */
	public final BiFunction<Object, Object, Object> commandFactory = (type, payload) -> new ViewCommand((Enum<?>) type, payload);
	public final List<Object> fields;
	public final Validator validator;
	public final Consumer<Object> view;

	public EditFormPresenter(List<Object> fields, Validator validator, Consumer<Object> view) {
		this.fields = fields;
		this.validator = validator;
		this.view = view;
	}

	public void dispatch(Object command) {
		view.accept(command);
	}

	/** Checks the fields; showErrors marks the invalid ones on the view. */
	public interface Validator {
		boolean validate(List<Object> fields, boolean showErrors);
	}
}
