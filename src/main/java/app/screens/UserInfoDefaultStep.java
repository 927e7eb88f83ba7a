/*
 * Passes all its values to StepPresenter unchanged and only keeps a reference to the screen.
 */
package app.screens;

import actor.Navigator;

import app.core.ActorFactory;
import app.flow.StepPresenter;
import app.flow.UserInfoContext;
import app.model.ProfileSaveResult;

/** The user-info step of contact types other than the phone: it accepts any field. */
public class UserInfoDefaultStep extends StepPresenter {
	public final UserInfoScreen presenter;

	public UserInfoDefaultStep(UserInfoScreen presenter, ActorFactory actorFactory, UserInfoContext context, ProfileSaveResult order, String analyticsScreenName, Navigator.Transition backButtonMode, Navigator.Transition nextButtonMode) {
		super(actorFactory, context, order, analyticsScreenName, backButtonMode, nextButtonMode);
		// The same screen instance that created the step, so the step can reach its profile and
		// commands.
		this.presenter = presenter;
	}
}
