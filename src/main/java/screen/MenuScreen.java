/*
 * Copies what the side menu needs from an AppState at construction: the component, profile and
 * contact options are snapshots, while the referral code and the profile and phone changes are
 * handed to the parent as streams.
 */
package screen;

import app.di.AppComponent;
import app.requests.UserProfile;
import app.state.AppState;

import io.reactivex.Maybe;

import model.ContactOptions;
import model.Message;

/**
 * The app state as the side menu reads it: the component, the environment (texts), the saved
 * profile (name and phone), the support's contacts, the referral code and the change streams.
 */
public class MenuScreen extends base.ScreenState {
	public final AppComponent component;
	public final AppEnvironment environment;
	public final Message profile;
	public final ContactOptions contactOptions;
	/** True when no profile has been saved (registered) yet. */
	public final boolean anonymous;

	public MenuScreen(AppState state) {
		// A code not there yet comes with the backend's profile (AppState.loadProfile).
		super(state.ownReferralCode == null ? state.profileChanges.filter(p -> state.ownReferralCode != null).map(p -> state.ownReferralCode).firstElement() : Maybe.just(state.ownReferralCode), state.profileChanges, state.phoneChanges);
		component = state.component;
		environment = new AppEnvironment() {
			@Override
			public android.content.Context context() {
				// Resolved on every call, so it returns null while there is no component.
				return component == null ? null : component.host.viewModelOwner().context;
			}
		};
		// A profile that is not a UserProfile counts as no saved profile.
		UserProfile saved = state.profile instanceof UserProfile ? (UserProfile) state.profile : null;
		if (saved != null) {
			// The display message carries only the saved name and phone, with no ProfileData
			// attached.
			profile = new Message((model.ProfileData) null);
			profile.displayName = saved.name;
			profile.phone = saved.phone;
		} else {
			profile = null;
		}
		// An unregistered saved profile still counts as anonymous even though profile is set.
		anonymous = saved == null || !saved.registered;
		contactOptions = state.contactOptions;
	}
}
