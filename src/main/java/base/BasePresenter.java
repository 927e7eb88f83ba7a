package base;

import core.AppContext;

/**
 * A presenter that reaches the running app through its AppContext.
 */
public abstract class BasePresenter {
	public final AppContext appContext;

	protected BasePresenter(AppContext appContext) {
		this.appContext = appContext;
	}
}
