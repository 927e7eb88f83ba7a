/*
 * Adds nothing to ScreenPresenter and passes the host straight to it.
 */
package greeting;

import host.PresenterHost;

/**
 * A view presenter that greets the passenger by name (texts in strings()).
 */
public class GreetingPresenter extends screen.ScreenPresenter {
	public GreetingPresenter(PresenterHost host) {
		super(host);
	}
}
