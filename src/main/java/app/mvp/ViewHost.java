/*
 * Implements ic.ViewHost by holding one ViewModelOwner and returning that same instance from
 * viewModelOwner().
 */
package app.mvp;

import ui.ViewModelOwner;

/**
 * The host side of the component: hands the view presenters the owner of their views.
 */
public class ViewHost implements ic.ViewHost {
	public final ViewModelOwner owner;

	public ViewHost(ViewModelOwner owner) {
		this.owner = owner;
	}

	public ViewModelOwner viewModelOwner() {
		return owner;
	}
}
