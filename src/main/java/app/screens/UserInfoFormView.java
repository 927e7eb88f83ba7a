/*
 * Adds nothing to FormView; UserInfoScreen.bindData builds this type.
 */
package app.screens;

/** The view presenter of the user-info form (UserInfoScreen): its commands are what UserInfoAndroidView shows. */
public class UserInfoFormView extends UserInfoScreen.FormView {
	public UserInfoFormView(ui.ViewModelOwner owner) {
		super(owner);
	}
}
