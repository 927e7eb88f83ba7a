/*
 * Deferred action that sends one UserInfoCommand to the screen with the pick result attached: mode
 * 0 asks to obtain the image, while any other mode reports that permission was declined.
 */
package app.screens;

import app.ui.command.UserInfoCommand;

public final class ActionRunnable implements Runnable {
    public final int mode;

    public final UserInfoScreen presenter;
    public final ImagePicker.PickResult permissionResult;

    @Override
    public final void run() {
        switch (this.mode) {

            case 0: {
                presenter.sendCommand(new UserInfoCommand(UserInfoCommand.Type.OBTAIN_IMAGE, permissionResult));
                break;
            }

            // Every mode except 0, negatives included, ends up here.
            default: {
                presenter.sendCommand(new UserInfoCommand(UserInfoCommand.Type.SHOW_PERMISSION_DECLINED, permissionResult));
                break;
            }
        }
    }

    public ActionRunnable(UserInfoScreen presenter, ImagePicker.PickResult permissionResult, int mode) {
        this.mode = mode;

        this.presenter = presenter;
        this.permissionResult = permissionResult;
    }
}
