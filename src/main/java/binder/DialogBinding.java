/*
 * Holds the dialog a screen shows and turns the dialog's answer into a result. A confirmed text
 * that passes the dialog's pattern closes it and is emitted on results; a cancel only closes it.
 */
package binder;

import app.dialogs.ConfiguredSelectionDialog;

import binding.Model;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The screen's dialog: content is the dialog shown (null for none). What is typed into it and
 * confirmed comes out of results().
 */
public class DialogBinding extends field.Field {
	public boolean shown;
	public final PublishSubject<Object> results = PublishSubject.create();

	public DialogBinding(Model model) {
		super(model, null);
	}

	/** The user confirmed the dialog with this input; the dialog closes. */
	public void submit(String input) {
		Object dialog = content.get();
		// A ConfiguredSelectionDialog's tag is used as a whole-string regex; input that fails it
		// returns early, which leaves the dialog open and emits nothing.
		if (dialog instanceof ConfiguredSelectionDialog && ((ConfiguredSelectionDialog) dialog).tag != null
				&& !input.matches(((ConfiguredSelectionDialog) dialog).tag)) {
			return;
		}
		// Closing happens before the emission, so subscribers already see no dialog.
		shown = false;
		content.set(null);
		results.onNext(input);
	}

	public Observable<Object> results() {
		return results;
	}

	/** Shows the dialog on this widget (the Android dialog BoundView gives it); what it reports comes to onInput. */
	public void attach(binding.Widget dialogView) {
		widget = dialogView;
		widget.listen(this::onInput);
		refresh();
	}

	/** The dialog's answer: the text typed and confirmed is submitted; anything else (cancel) closes it. */
	@Override
	public void onInput(Object v) {
		if (v instanceof CharSequence) {
			submit(v.toString());
		} else {
			shown = false;
			content.set(null);
		}
	}
}
