/*
 * Combines two concerns in one contract: registering screens under integer ids and switching a
 * loading flag.
 */
package actor;

/**
 * Keeps the screens that wait to be shown, and the app's loading state.
 */
public interface ActorSystem {
	/** Keeps a built screen until it is shown; returns its id. */
	int register(Actor screen);

	void startLoading();

	void stopLoading();
}
