/*
 * Each get builds a new Profile, copied from the saved profile or left blank when there is none.
 * It then hands that Profile and the presenter to a DependencyProvider and returns that provider's
 * result.
 */
package forms;

import app.model.Profile;
import app.requests.UserProfile;
import app.screens.DependencyProvider;
import app.ui.factory.DetailPresenter;

import java.util.function.Supplier;

/** Builds the profile form for the saved profile (app.requests.UserProfile), as the side menu's header opens it. */
public final class ProfileFormStep implements Supplier {
	public final DetailPresenter presenter;
	public final Object profile;
	public final boolean create;

	public ProfileFormStep(DetailPresenter presenter, Object profile, boolean create) {
		this.presenter = presenter;
		this.profile = profile;
		this.create = create;
	}

	@Override
	public Object get() {
		Profile form;
		// The side menu hands its own view of the profile (model.Message): the form edits the saved profile it shows.
		Object source = profile instanceof model.Message ? ((app.state.AppState) presenter.actorFactory.state).profile : profile;
		if (source instanceof UserProfile) {
			UserProfile saved = (UserProfile) source;
			// Only name, email, phone, emergencyPhone and photo are carried over.
			form = new Profile(saved.name, saved.email);
			form.phone = saved.phone;
			form.emergencyPhone = saved.emergencyPhone;
			form.photo = saved.photo;
		} else {
			// Anything that is not a UserProfile, null included, gives a blank form.
			form = new Profile(null, null);
		}
		return new DependencyProvider(presenter, form).get();
	}
}
