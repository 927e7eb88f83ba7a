/*
 * Serves as three callbacks for ProfileEditPresenter, chosen by type. Type 0 dispatches
 * SHOW_PROGRESS with the Boolean it receives, and 1 ignores its value and marks progress visible
 * through the presenter. Any other type shows referral code success for a ProfileSnapshot.
 */
package app.checkout;

import app.commands.ProfileCommand;
import app.profile.ProfileSnapshot;
import app.ui.command.ScreenCommand;
import io.reactivex.functions.Consumer;

public final class ProfilePresenterConsumer implements Consumer {

  public final int type;
  public final ProfileEditPresenter presenter;

  @Override
  public final void accept(Object value) {
    ScreenCommand.Type custom = ScreenCommand.Type.CUSTOM;
    switch (type) {
      case 0:
        presenter.dispatch(new ScreenCommand(
            custom,
            new ProfileCommand(ProfileCommand.Type.SHOW_PROGRESS, (Boolean) value)));
        return;
      case 1:
        // Goes through validationSubject, so the view sees it only after the sampling set up in
        // onShow.
        presenter.setProgressVisible(true);
        return;
      default:
        ProfileSnapshot profileSnapshot = (ProfileSnapshot) value;
        presenter.dispatch(new ScreenCommand(
            custom,
            new ProfileCommand(ProfileCommand.Type.SHOW_REFERRAL_CODE_SUCCESS, profileSnapshot)));
        return;
    }
  }

  public ProfilePresenterConsumer(ProfileEditPresenter presenter, int type) {
    this.type = type;
    this.presenter = presenter;
  }
}
