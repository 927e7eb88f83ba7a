/*
 * Extends the form model with a close button, bound to the view's getCloseButton.
 */
package screens;

import elements.ButtonElement;

import forms.FormHost;
import forms.FormModel;

/**
 * The binding model of a screens.ScreenView form: the close button and the fields the form adds.
 */
public class ScreenModel<V extends ScreenView> extends FormModel<V> implements forms.Model {
	public final FormModel<V>.ActionField closeButton;

	public ScreenModel(FormHost<V> host) {
		super(host);
		// ScreenView's default getCloseButton returns null, so a view that does not override it
		// has no button to bind.
		closeButton = new ActionField(this, view -> ((ScreenView) view).getCloseButton());
	}
}
