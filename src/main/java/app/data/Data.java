/*
 * Base component holding the ViewHost, set once in the constructor; subclasses reach the view
 * owner through host.
 */
package app.data;

import app.mvp.ViewHost;

/**
 * The component that a screen's bind hook (bindData) reads: host.viewModelOwner() is what its
 * view presenter is built with. The app's component (app.di.AppComponent) extends it.
 */
public class Data {
	public final ViewHost host;

	public Data(ViewHost host) {
		this.host = host;
	}
}
