/*
 * Decides how a newly created child screen, identified by its id, is shown through the owner's
 * child manager. Step 0 pushes it sideways, and every other step presents it from the bottom.
 */
package app.ui.presenter;

import actor.Navigator;

import java.util.function.Consumer;

public final class ChildPageCallback implements Consumer {
    public final UserInfoPresenter owner;
    public final int step;

    public ChildPageCallback(UserInfoPresenter owner, int step) {
        this.step = step;
        // Every branch stores the same owner, so step changes only what accept does.
        switch (step) {
            case 0:
                this.owner = owner;
                return;
            case 1:
                this.owner = owner;
                return;
            default:
                this.owner = owner;
                return;
        }
    }

    public final void accept(Object childId) {
        Navigator.Transition direction = Navigator.Transition.FROM_BOTTOM;
        // childId must be an Integer or the cast throws. UserInfoPresenter passes step 2, which
        // gives a bottom presentation.
        switch (step) {
            case 0:
                owner.childManager.pushChild((Integer) childId, Navigator.Transition.RIGHT_TO_LEFT);
                return;
            case 1:
                owner.childManager.presentChild((Integer) childId, direction);
                return;
            case 2:
                owner.childManager.presentChild((Integer) childId, direction);
                return;
            default:
                owner.childManager.presentChild((Integer) childId, direction);
                return;
        }
    }
}
