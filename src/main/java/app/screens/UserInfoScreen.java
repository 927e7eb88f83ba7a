/*
 * Keeps one mutable Profile, shared with userInfoContext, that the view's ProfileEditEvents edit
 * field by field; nothing is checked until SAVE. save runs checkField over every FieldType, then
 * saveProfile copies the profile into a UserProfile request with international numbers. It then
 * sets the result and ends through applyReferralCode. Country codes come from the phone-code
 * screen via pickRegion. Every command reaches the view through FormView, whose growing list
 * UserInfoAndroidView replays, and reload pushes the profile back each time the form is shown.
 */
package app.screens;

import actor.Navigator;

import app.core.ActorFactory;
import app.data.Data;
import app.flow.StepPresenter;
import app.flow.UserInfoContext;
import app.framework.Factory;
import app.model.FieldType;
import app.model.Profile;
import app.mvp.Event;
import app.orders.PresentedScreen;
import app.phone.PhoneCode;
import app.presenters.BasePresenter;
import app.ui.command.UserInfoCommand;
import app.ui.event.ProfileEditEvent;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.regex.Pattern;

/**
 * The user-info form (photo, name, e-mail, phone and emergency phone with their country codes): the view's
 * events edit the profile, SAVE checks the fields and saves it; a subclass adds its own commands
 * (ProfileEditPresenter). S and E name the app state and action types of the subclass.
 */
public abstract class UserInfoScreen<S, E> extends PresentedScreen<UserInfoScreen.FormView> {
	static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

	/** Where the screen's tasks come from (TaskProviders). */
	public final ScreenEnvironment environment = new ScreenEnvironment();
	/**
	 * After the constructor it holds the same Profile object as profile, so edits made here are
	 * seen through the context too.
	 */
	public final UserInfoContext userInfoContext = new UserInfoContext();
	public final ActorFactory actorFactory;
	public final Navigator.Transition backButtonMode;
	public final Navigator.Transition nextButtonMode;
	public final Object policy;
	public final boolean isEdit;
	public final boolean showInfo;
	public final boolean nameRequired;
	public final boolean phoneRequired;
	public final boolean allowEditEmail;
	public StepPresenter userInfoStep;
	public PhoneCode phoneCode;
	public PhoneCode emergencyPhoneCode;
	/** True while an edit of an existing profile is saved (a verification answer saves it again). */
	public boolean editing;
	public Profile profile = new Profile(null, null);
	/** The phone number that was there when the form opened (trackSave reports a change). */
	public String initialPhone;
	public final FlowRunner flowRunner = new FlowRunner();
	public final Threads threads = new Threads();

	@SuppressWarnings("unchecked")
	public UserInfoScreen(Factory<S, E> data, Object policy, boolean isEdit, boolean showInfo, boolean nameRequired, boolean phoneRequired, boolean allowEditEmail, Navigator.Transition enterTransition, Navigator.Transition exitTransition) {
		// Unlike TaskScreen, there is no null check: a null factory throws here.
		super(data.as());
		this.actorFactory = ActorFactory.of(data);
		this.policy = policy;
		this.isEdit = isEdit;
		this.showInfo = showInfo;
		this.nameRequired = nameRequired;
		this.phoneRequired = phoneRequired;
		this.allowEditEmail = allowEditEmail;
		this.backButtonMode = enterTransition;
		this.nextButtonMode = exitTransition;
		// The entry transition serves both as the screen's transition and as backButtonMode.
		this.transition = enterTransition;
		if (policy instanceof Profile) {
			// The given Profile is edited in place, not copied, and initialPhone keeps its phone
			// as it was at opening.
			profile = (Profile) policy;
			initialPhone = profile.phone;
		}
		// Runs after the policy check, so the context gets whichever profile the screen ended up
		// with.
		userInfoContext.profile = profile;
	}

	@Override
	public void bindData(Data data) {
		app.di.AppComponent component = (app.di.AppComponent) data;
		presenter = new UserInfoFormView(component.host.viewModelOwner());
	}

	/** The form shows the profile it edits. */
	@Override
	public void onShow() {
		super.onShow();
		// Runs on every show, so the fields are refilled from profile each time, for example after
		// coming back from the phone-code screen.
		reload();
	}

	/** Hands a command to the view (dispatch under the form's name). */
	public void sendCommand(Object command) {
		dispatch(command);
	}

	@Override
	public void handleEvent(Event event) {
		if (!(event instanceof ProfileEditEvent)) {
			// Events of other types are ignored here and never close the screen.
			return;
		}
		ProfileEditEvent e = (ProfileEditEvent) event;
		Object value = e.payload;
		switch (e.type) {
			case EXIT:
				// close(false) also clears result, so a parent sees no profile.
				close(false);
				break;
			case NAME_CHANGED:
				// The text edits go straight into profile without any check; validation only
				// happens on SAVE.
				profile.name = (String) value;
				break;
			case EMAIL_CHANGED:
				profile.email = (String) value;
				break;
			case NATIONAL_NUMBER_CHANGED:
				profile.phone = (String) value;
				break;
			case EMERGENCY_NATIONAL_NUMBER_CHANGED:
				profile.emergencyPhone = (String) value;
				break;
			case SELECT_REGION:
				// The mode tells ResultConsumer which code the pick is for: 2 the phone's, 0 the
				// emergency phone's.
				pickRegion(phoneCode, 2);
				break;
			case SELECT_EMERGENCY_REGION:
				pickRegion(emergencyPhoneCode, 0);
				break;
			case OBTAIN_IMAGE:
				// The camera or the gallery, once its permission is given (else the view says it is declined).
				ImagePicker.PickResult source = (ImagePicker.PickResult) value;
				// CAMERA asks for the camera permission; any other source asks for the gallery
				// permission.
				platform.PermissionChecker.Permission permission = source == ImagePicker.PickResult.CAMERA ? platform.PermissionChecker.Permission.CAMERA : platform.PermissionChecker.Permission.GALLERY;
				// A granted permission runs ActionRunnable with kind 0, a refusal with kind 1.
				services.permissionChecker().ask(permission, granted -> new ActionRunnable(this, source, granted ? 0 : 1).run());
				break;
			case SET_IMAGE:
				// The cropped photo: shown in the form and saved with the profile.
				app.support.UriMediaItem image = (app.support.UriMediaItem) value;
				try (java.io.InputStream in = image.context.getContentResolver().openInputStream(image.source)) {
					// try-with-resources closes the stream; on an IOException the photo keeps its
					// previous bytes.
					profile.photo = in.readAllBytes();
				} catch (java.io.IOException error) {
					logger.error("profile photo", error);
				}
				// Sent even when reading failed, so the view then shows whatever photo the profile
				// still holds.
				sendCommand(new UserInfoCommand(UserInfoCommand.Type.SET_IMAGE, profile.photo));
				break;
			case SAVE:
				save();
				break;
			default:
				break;
		}
	}

	/**
	 * Opens the phone-code screen at the code shown; the code picked there goes to ResultConsumer
	 * (mode 0 the emergency phone's, 2 the phone's).
	 */
	public void pickRegion(PhoneCode shown, int mode) {
		app.flow.CountryCodeFlow flow = new app.flow.CountryCodeFlow(this, null);
		// The shown code becomes a CountryCode with an empty name; with nothing picked yet, the
		// picker starts with no code.
		flow.currentCode = shown == null ? null : new country.CountryCode(shown.region, "", shown.code);
		// The mapper turns the closed PhoneCodeScreen's result into a PhoneCode, or an empty
		// Optional when it closed without a pick. The subscription is kept in disposables.
		disposables.add(services.requestCache.request(this, new DependencyProvider(flow, code -> flow.currentCode = code),
				screen -> java.util.Optional.ofNullable((country.CountryCode) ((PhoneCodeScreen<?, ?>) screen).result)
						.map(code -> new PhoneCode(code.getId(), code.getPhoneCode())))
				.subscribe(new ResultConsumer(this, mode)));
	}

	/** Checks every field; a valid form is saved, an invalid one shows the first field in error. */
	public void save() {
		FieldType invalid = null;
		// FieldType's declaration order decides which error is shown; only the first invalid field
		// is reported.
		for (FieldType field : FieldType.values()) {
			if (!checkField(this, field)) {
				invalid = field;
				break;
			}
		}
		// A null phone counts as unchanged; with initialPhone null and phone "123", it counts as
		// changed.
		boolean phoneChanged = profile.phone != null && !profile.phone.equals(initialPhone);
		// Called before the validity check, so invalid attempts are reported too.
		trackSave(invalid == null, phoneChanged);
		if (invalid != null) {
			sendCommand(new UserInfoCommand(UserInfoCommand.Type.SHOW_FIELD_ERROR, invalid));
			return;
		}
		// Passes the current codes and values, so saveProfile keeps them as they are.
		saveProfile(phoneCode, profile.name, profile.email, emergencyPhoneCode);
	}

	/** Whether the screen's field holds an acceptable value. */
	public static Boolean checkField(UserInfoScreen<?, ?> screen, FieldType field) {
		Profile profile = screen.profile;
		switch (field) {
			case NAME:
				// When a name is required, a name of only spaces fails, since it is trimmed first.
				return !screen.nameRequired || (profile.name != null && !profile.name.trim().isEmpty());
			case EMAIL:
				return profile.email == null || profile.email.isEmpty() || EMAIL.matcher(profile.email.trim()).matches();
			case PHONE:
				// Only digits count: "(555) 12-34" gives 7 digits and passes, "12-34" gives 4 and
				// fails; when the phone is required, an empty phone fails as well.
				return screen.phoneRequired ? profile.phone != null && profile.phone.replaceAll("\\D", "").length() >= 6 : profile.phone == null || profile.phone.isEmpty() || profile.phone.replaceAll("\\D", "").length() >= 6;
			default:
				// Every remaining FieldType is judged by the emergency phone: it may be empty, or
				// else needs 6 or more digits.
				return profile.emergencyPhone == null || profile.emergencyPhone.isEmpty() || profile.emergencyPhone.replaceAll("\\D", "").length() >= 6;
		}
	}

	/** Saves the profile: the app state keeps it, then the subclass's follow-up runs. */
	public void saveProfile(PhoneCode code, String name, String email, PhoneCode emergencyCode) {
		// Shown and hidden within this one call; the save request is only subscribed here, so
		// hiding the progress does not wait for it.
		setProgressVisible(true);
		profile.name = name;
		profile.email = email;
		// A null code keeps the code picked before.
		if (code != null) {
			phoneCode = code;
		}
		if (emergencyCode != null) {
			emergencyPhoneCode = emergencyCode;
		}
		Object state = getState();
		// The request is only sent when the state is an AppState; otherwise only the local profile
		// and result change.
		if (state instanceof app.state.AppState) {
			app.requests.UserProfile saved = new app.requests.UserProfile();
			saved.name = name;
			saved.email = email;
			saved.phone = international(phoneCode, profile.phone);
			saved.emergencyPhone = international(emergencyPhoneCode, profile.emergencyPhone);
			saved.photo = profile.photo;
			saved.registered = true;
			store.DataService service = services != null ? services.dataServiceProvider.get() : null;
			// Without a DataService nothing is sent, and a failed request is only logged; in both
			// cases the form still goes on to close.
			if (service != null) disposables.add(service.perform(messages.UserProfileMessage.of(saved, ((app.state.AppState) state).ownReferralCode)).subscribe(() -> { }, error -> logger.error("save profile", error)));
		}
		// Set before applyReferralCode, whose close(true) keeps it for the parent.
		result = profile;
		setProgressVisible(false);
		applyReferralCode();
	}

	/** A national number typed in the form gets the picked code; a stored international number stays as it is. */
	static String international(PhoneCode code, String number) {
		// With code 56 and "9 1234-5678", this gives "+56912345678"; a number starting with "+", a
		// null number or a null code are returned unchanged.
		return code != null && number != null && !number.startsWith("+") ? "+" + code.code + number.replaceAll("\\D", "") : number;
	}

	/** Saves the form as it stands (the view's save). */
	public void saveProfile() {
		save();
	}

	/** Shows the stored profile again (refreshProfile is reload). */
	public void refreshProfile() {
		reload();
	}

	/** Shows the stored profile again. */
	public void reload() {
		sendCommand(new UserInfoCommand(UserInfoCommand.Type.SET_NAME, profile.name));
		sendCommand(new UserInfoCommand(UserInfoCommand.Type.SET_EMAIL, profile.email));
		sendCommand(new UserInfoCommand(UserInfoCommand.Type.SET_PHONE, profile.phone));
		sendCommand(new UserInfoCommand(UserInfoCommand.Type.SET_EMERGENCY_PHONE, profile.emergencyPhone));
		sendCommand(new UserInfoCommand(UserInfoCommand.Type.SET_IMAGE, profile.photo));
	}

	/** After a save: the subclass applies its referral code; the plain form closes. */
	public void applyReferralCode() {
		// Subclasses replace this step; here the form closes and keeps the saved profile as its
		// result.
		close(true);
	}

	/**
	 * No-op here; a subclass can override it to record the save.
	 */
	public void trackSave(boolean validated, boolean phoneChanged) {
	}

	/**
	 * No-op here, so saveProfile's progress calls have no effect unless a subclass overrides this.
	 */
	public void setProgressVisible(boolean visible) {
	}

	/** Closes the form; saved tells a waiting parent whether the profile was saved. */
	public void close(boolean saved) {
		if (!saved) {
			// Only an unsaved close clears result; a saved close keeps the profile set by
			// saveProfile.
			result = null;
		}
		close();
	}

	/** Runs a user-info step: opens the step the supplier builds and gives the step once it closed. */
	public class FlowRunner {
		@SuppressWarnings({"unchecked", "rawtypes"})
		public Maybe<Object> run(OrderViewModel<?, ?, ?> owner, Supplier step, Object callback) {
			app.ui.presenter.ActorRequestCache cache = services != null ? services.requestCache : null;
			if (cache == null) {
				// Without services or a request cache, the Maybe completes with no value and no
				// step is opened.
				return Maybe.empty();
			}
			// The identity mapper hands back the closed step itself as the value.
			return cache.request(owner, step, s -> s);
		}
	}

	/** The screen's threads: the main-thread scheduler and handler. */
	public class Threads {
		public Scheduler scheduler() {
			// Each scheduled task is posted to the main looper, so work runs on the main thread.
			return io.reactivex.schedulers.Schedulers.from(command -> handler().post(command));
		}

		public android.os.Handler handler() {
			// A new Handler is made on every call; all of them post to the same main looper.
			return new android.os.Handler(android.os.Looper.getMainLooper());
		}
	}

	/** The form's view presenter: it keeps the commands the screen sent, in order, as its state. */
	public static class FormView extends BasePresenter<Object, Event, List<Object>> {
		/**
		 * Never cleared: UserInfoAndroidView keeps its shown count against this list, so every
		 * command stays at its index.
		 */
		public final List<Object> commands = new ArrayList<>();

		public FormView(ui.ViewModelOwner owner) {
			super(owner);
		}

		@Override
		public void onCommand(Object command) {
			commands.add(command);
		}

		@Override
		public List<Object> createState() {
			// Returns the same list instance each time, not a copy, so later commands also show up
			// in a state handed out earlier.
			return commands;
		}
	}
}
