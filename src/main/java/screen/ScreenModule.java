/*
 * BaseViewModel for a ScreenView that adds one DialogControl per instance and passes its owner to
 * the parent.
 */
package screen;

import controls.DialogControl;

import viewmodel.BaseViewModel;
import viewmodel.ViewModelOwner;

/**
 * The view model of a screen.ScreenView with a dialog (the confirmation the presenter asks for).
 */
public class ScreenModule<V extends ScreenView> extends BaseViewModel<V, V> {
	public final DialogControl dialog = new DialogControl();

	public ScreenModule(ViewModelOwner<V> owner) {
		super(owner);
	}
}
