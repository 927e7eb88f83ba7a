/*
 * A presented screen for one user-info step. Construction stores the shared context, the order,
 * the analytics name and the back and next transitions, and the next transition also becomes the
 * screen's transition. bindData builds the form view from the component's host. complete stores
 * the verdict of check as result and then closes, so a subclass changes what is accepted by
 * overriding check.
 */
package app.flow;

import actor.Navigator;

import app.core.ActorFactory;
import app.data.Data;
import app.model.ProfileSaveResult;
import app.orders.PresentedScreen;
import app.presenters.BasePresenter;

/**
 * One step of the user-info flow (verify the phone or e-mail the backend asked for): it checks its
 * field; the flow's owner reads result (true once the step is done).
 */
public class StepPresenter<A, C> extends PresentedScreen<app.screens.UserInfoScreen.FormView> {
	public final UserInfoContext context;
	public final ProfileSaveResult order;
	public final String analyticsScreenName;
	public final Navigator.Transition backButtonMode;
	public final Navigator.Transition nextButtonMode;

	@SuppressWarnings("unchecked")
	public StepPresenter(ActorFactory actorFactory, UserInfoContext context, ProfileSaveResult order, String analyticsScreenName, Navigator.Transition backButtonMode, Navigator.Transition nextButtonMode) {
		// A null ActorFactory passes null to the superclass instead of failing here.
		super(actorFactory != null ? actorFactory.as() : null);
		this.context = context;
		this.order = order;
		this.analyticsScreenName = analyticsScreenName;
		this.backButtonMode = backButtonMode;
		this.nextButtonMode = nextButtonMode;
		// The inherited transition follows the next-button mode.
		this.transition = nextButtonMode;
	}

	@Override
	public void bindData(Data data) {
		// The Data is cast to AppComponent, so any other Data fails here with a
		// ClassCastException.
		presenter = new app.screens.UserInfoScreen.FormView(((app.di.AppComponent) data).host.viewModelOwner());
	}

	/** Whether the step's field is acceptable; the default step accepts any. */
	public Boolean check(Object field) {
		return Boolean.TRUE;
	}

	/** Ends the step: done when its field checks. */
	public void complete(Object field) {
		// result is set before close(), so it already holds the verdict when the step closes.
		result = check(field);
		close();
	}
}
