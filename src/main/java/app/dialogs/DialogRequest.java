/*
 * The base of dialog requests, holding only the label supplier. Its Builder keeps a label and
 * returns itself typed as the concrete builder.
 */
package app.dialogs;

import java.util.function.Supplier;

/**
 * A dialog a screen asks its view to show: its label (title) and, in the subclasses, what it
 * offers. The Builder collects the parts and checks them before the request is made.
 */
public abstract class DialogRequest {
	public final Supplier<String> label;

	public DialogRequest(Supplier<String> label) {
		this.label = label;
	}

	/**
	 * Collects a dialog's parts; TBuilder is the concrete builder, so the add methods chain.
	 */
	public abstract static class Builder<TRequest extends DialogRequest, TBuilder extends Builder> {
		public Supplier<String> label;

		@SuppressWarnings("unchecked")
		public TBuilder setLabel(Supplier<String> label) {
			this.label = label;
			// This unchecked cast is correct only if each subclass declares itself as TBuilder;
			// otherwise a later call fails with ClassCastException.
			return (TBuilder) this;
		}
	}
}
