/*
 * Handles values emitted to a UserInfoScreen, chosen by mode: 0 stores an emergency phone code, 1
 * reacts to a profile save result, and any other mode stores the main phone code. Each phone-code
 * mode updates the screen field before sending the matching command, and ignores an empty
 * Optional.
 */
package app.screens;

import app.common.UserInfoFlowCallback;
import app.dispatch.Mapper;
import app.model.ProfileSaveResult;
import app.model.ProfileSaveStatus;
import app.model.Profile;
import app.phone.PhoneCode;
import app.ui.command.UserInfoCommand;
import app.verification.VerificationError;
import app.verification.VerificationErrors;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Optional;

import java.util.Objects;

public final class ResultConsumer implements Consumer {
    public final int mode;

    public final UserInfoScreen presenter;

    @Override
    public final void accept(Object value) {

        switch (mode) {

            case 0: {
                Optional result = (Optional) value;
                Objects.requireNonNull(presenter);
                PhoneCode phoneCode = (PhoneCode) result.orElse(null);
                if (phoneCode != null) {
                    presenter.emergencyPhoneCode = phoneCode;
                    presenter.sendCommand(new UserInfoCommand(UserInfoCommand.Type.SET_EMERGENCY_PHONE_CODE, phoneCode));
                }
                break;
            }
            case 1: {
                ProfileSaveResult order = (ProfileSaveResult) value;
                Objects.requireNonNull(presenter);
                ProfileSaveStatus status = order.status;
                // The verification error, if any, is shown before the status branch, so it is sent
                // even when the status then starts a reload, save or flow.
                VerificationError error = VerificationErrors.of(order);
                if (error != null) {
                    presenter.sendCommand(new UserInfoCommand(UserInfoCommand.Type.SHOW_VERIFICATION_ERROR, error));
                }
                // Branches on declaration order of ProfileSaveStatus, so reordering its constants
                // changes which path runs.
                int ordinal = status.ordinal();
                // Status ordinal 2 repeats the save with the current profile's name and email
                // while editing, and otherwise reloads; ordinals 1 and 4 start the user info flow;
                // every other ordinal does nothing more.
                if (ordinal == 2) {
                    if (presenter.editing) {
                        Profile profile = presenter.profile;
                        presenter.saveProfile(null, profile.name, profile.email, null);
                    } else {
                        presenter.reload();
                    }
                } else if (ordinal == 1 || ordinal == 4) {
                    // Runs the user info step and handles its outcome
                    presenter.disposables.addAll(new Disposable[]{presenter.flowRunner.run(presenter, new DependencyProvider(presenter, order), new UserInfoFlowCallback(presenter)).doOnError(new LoggingAction(presenter.logger, 0)).onErrorComplete()
                            .flatMapCompletable(Mapper.TO_COMPLETE).subscribe(new UserInfoAction(presenter, 1))});
                }
                break;
            }

            default: {
                Optional result = (Optional) value;
                Objects.requireNonNull(presenter);
                PhoneCode phoneCode = (PhoneCode) result.orElse(null);
                if (phoneCode != null) {
                    presenter.phoneCode = phoneCode;
                    presenter.sendCommand(new UserInfoCommand(UserInfoCommand.Type.SET_PHONE_CODE, phoneCode));
                }
                break;
            }
        }
    }

    public ResultConsumer(UserInfoScreen presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }
}
