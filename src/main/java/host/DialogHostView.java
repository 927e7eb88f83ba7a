/*
 * Subscribes to the host's stream when built and turns each InputDialog or SimpleDialog into an
 * AlertDialog, keeping the latest one in dialog. Other requests are ignored. Every dialog shown
 * clears host.showing when it is dismissed, and label turns any title, hint or action into text.
 */
package host;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import actions.ActionWrapper;

import app.dialogs.InputDialog;
import app.dialogs.SimpleDialog;

import io.reactivex.disposables.Disposable;

import java.util.function.Supplier;

/**
 * Shows the dialogs handed to a DialogHost as Android dialogs: an input dialog (its hint, its
 * default action hands the typed text to its handler, its cancel action closes it) and a message
 * dialog (its message and action).
 */
public class DialogHostView {
	public final Context context;
	public final DialogHost host;
	public final Disposable subscription;
	public AlertDialog dialog;

	public DialogHostView(Context context, DialogHost host) {
		this.context = context;
		this.host = host;
		// Kept in a field; nothing in this class disposes it.
		subscription = host.shown.subscribe(this::show);
	}

	public void show(Object request) {
		// Dismissal by any button or by cancelling resets the flag.
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setOnDismissListener(d -> host.showing = false);
		if (request instanceof InputDialog) {
			InputDialog input = (InputDialog) request;
			EditText text = new EditText(context);
			text.setText(input.text);
			text.setHint(label(input.hint));
			builder.setTitle(label(input.title)).setView(text)
					.setPositiveButton(label(input.defaultAction), (d, which) -> {
						try {
							// The handler may throw checked exceptions, which a click listener
							// cannot, so they are rethrown wrapped in RuntimeException.
							input.handler.accept(text.getText().toString());
						} catch (Exception e) {
							throw new RuntimeException(e);
						}
					});
			// There is no cancel button unless the dialog names one.
			if (input.cancelAction != null) {
				builder.setNegativeButton(label(input.cancelAction), null);
			}
		} else if (request instanceof SimpleDialog) {
			SimpleDialog simple = (SimpleDialog) request;
			builder.setTitle(label(simple.title)).setMessage(label(simple.message)).setPositiveButton(label(simple.action), null);
		} else {
			// Nothing is shown, and dialog keeps its previous value.
			return;
		}
		dialog = builder.show();
	}

	static String label(Object label) {
		if (label instanceof ActionWrapper) {
			return ((ActionWrapper) label).text.getLabel();
		}
		// An ActionWrapper gives its text's label, a Supplier gives its result, and anything else
		// gives its toString; null gives null.
		Object value = label instanceof Supplier ? ((Supplier<?>) label).get() : label;
		return value != null ? value.toString() : null;
	}
}
