/*
 * A UserInfoScreen.FormView subclass that adds nothing; LegalScreen.bindData creates it with the
 * host's view model owner.
 */
package app.screens;

/** The view presenter of the legal / get-in-touch screen (LegalScreen): its commands are what LegalAndroidView shows. */
public class LegalFormView extends UserInfoScreen.FormView {
	public LegalFormView(ui.ViewModelOwner owner) {
		super(owner);
	}
}
