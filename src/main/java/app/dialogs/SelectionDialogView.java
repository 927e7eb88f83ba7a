/*
 * show() runs each time the field may have changed. It compares the field's value with the request
 * on screen by identity, closes the old AlertDialog, and builds a new one for a new request.
 * Buttons and cancellation go through report(), which clears the state before passing the result
 * to the consumer set by listen().
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import java.util.function.Consumer;
import java.util.function.Supplier;

import selection.ActionItem;

/**
 * The Android dialog of a screen's dialog field (binder.DialogBinding): while the field holds a
 * ConfiguredSelectionDialog it shows as an AlertDialog with its label as title and a text input
 * (its subtitle as hint; only text its tag pattern allows can be typed). The primary action hands
 * the typed text to the field, the fallback action (cancel) hands Boolean.FALSE.
 */
public class SelectionDialogView implements binding.Widget {
	/** The screen's view: the dialog opens on the window of the container it sits in. */
	public final View anchor;
	public Consumer<Object> input;
	public ConfiguredSelectionDialog request;
	public AlertDialog dialog;
	public EditText text;

	public SelectionDialogView(View anchor) {
		this.anchor = anchor;
	}

	@Override
	public void show(field.Field field) {
		Object content = field.value.get();
		// The same request object again leaves the open dialog alone, so repeated show calls do
		// not reopen it.
		if (content == request) {
			return;
		}
		// Any other value closes the open dialog, including a value that is not a dialog at all.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		request = content instanceof ConfiguredSelectionDialog ? (ConfiguredSelectionDialog) content : null;
		if (request == null) {
			return;
		}
		// Uses the parent's context when the anchor sits inside a View parent, otherwise the
		// anchor's own context.
		Context context = anchor.getParent() instanceof View ? ((View) anchor.getParent()).getContext() : anchor.getContext();
		String pattern = request.tag;
		text = new EditText(context);
		// Number-class input makes the keyboard offer digits; the filter below still decides what
		// text is accepted.
		text.setInputType(InputType.TYPE_CLASS_NUMBER);
		text.setHint(label(request.subtitle));
		text.setFilters(new InputFilter[] {(source, start, end, dest, dstart, dend) -> {
			// Builds the text as it would read after this edit. For example, dest "12" with "3"
			// typed at position 2 gives "123", which must match the whole pattern.
			String next = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
			// Returning null accepts the edit. Returning the replaced span keeps the old text,
			// which rejects the edit. A null tag allows everything.
			return pattern == null || next.matches(pattern) ? null : dest.subSequence(dstart, dend);
		}});
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle(label(request.label))
				.setView(text)
				.setCancelable(request.cancelable);
		// primaryAction wins; otherwise the first of actions is used. With neither, no positive
		// button is added.
		ActionItem primary = request.primaryAction != null ? request.primaryAction : request.actions.isEmpty() ? null : request.actions.get(0);
		if (primary != null) {
			builder.setPositiveButton(label(primary.config.label), (d, which) -> report(text.getText().toString()));
		}
		if (request.fallbackAction != null) {
			builder.setNegativeButton(label(request.fallbackAction.config.label), (d, which) -> report(Boolean.FALSE));
		}
		// Back or touching outside, when the dialog is cancelable, reports FALSE just like the
		// fallback button.
		builder.setOnCancelListener(d -> report(Boolean.FALSE));
		dialog = builder.show();
	}

	/** The dialog has closed itself (a button): what the user did goes to the field. */
	void report(Object result) {
		// Clearing request means the next show() rebuilds even for the same request object, and
		// the closed dialog is not dismissed again.
		dialog = null;
		request = null;
		if (input != null) {
			input.accept(result);
		}
	}

	static String label(Supplier<String> label) {
		// A null supplier gives null text instead of throwing.
		return label == null ? null : label.get();
	}

	@Override
	public void listen(Consumer<Object> input) {
		this.input = input;
	}
}
