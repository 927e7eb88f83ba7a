/*
 * Step presenter for the user info flow that checks each field by passing its FieldType to
 * UserInfoScreen.checkField along with the owning screen; DependencyProvider kind 9 builds it when
 * the contact type is PHONE.
 */
package app.screens;

import app.core.ActorFactory;
import app.flow.StepPresenter;
import app.flow.UserInfoContext;
import app.model.FieldType;
import app.model.ProfileSaveResult;
import app.ui.base.Navigator;

public class UserInfoStep extends StepPresenter {
    public final UserInfoScreen presenter;

    @Override
    public Boolean check(Object o) {
        // Throws ClassCastException for anything but a FieldType.
        FieldType step = (FieldType) o;
        return UserInfoScreen.checkField(presenter, step);
    }

    public UserInfoStep(UserInfoScreen presenter, ActorFactory actorFactory,
                        UserInfoContext context, ProfileSaveResult order,
                        String analyticsScreenName,
                        Navigator.Transition backButtonMode,
                        Navigator.Transition nextButtonMode) {
        super(actorFactory, context, order, analyticsScreenName, backButtonMode, nextButtonMode);
        this.presenter = presenter;
    }
}
