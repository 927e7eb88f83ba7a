/*
 * Describes a dialog whose title and message are computed late through raw Suppliers, together
 * with the request's buttons and an optional listener for the button index.
 */
package dialogs;

import java.util.function.Supplier;

import requests.DialogRequest;

/** A dialog a view model shows: title and message (read when shown), its buttons and a result listener. */
public class DialogSupplier {
	public final Supplier title;
	public final Supplier message;
	public final DialogRequest request;
	/** Told of the pressed button's index (null: nobody listens). */
	public final java.util.function.Consumer<Integer> listener;

	public DialogSupplier(Supplier title, Supplier message, DialogRequest request, java.util.function.Consumer<Integer> listener) {
		this.title = title;
		this.message = message;
		this.request = request;
		this.listener = listener;
	}

	public String titleText() {
		// Reads the supplier on every call, so the text can change between calls. A null supplier
		// gives null, while a supplier that returns null gives "null".
		return title == null ? null : String.valueOf(title.get());
	}

	public String messageText() {
		return message == null ? null : String.valueOf(message.get());
	}
}
