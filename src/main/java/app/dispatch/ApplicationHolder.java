/*
 * An immutable holder handing the Application to code that needs it, set once in the constructor.
 */
package app.dispatch;

import android.app.Application;

/** Holds the application for the in-app messaging's network set-up. */
public final class ApplicationHolder {
	public final Application application;

	public ApplicationHolder(Application application) {
		this.application = application;
	}
}
