/*
 * Builds the whole form in code inside a ScrollView and keeps a reference to every control a
 * command can change. render replays the FormView's growing command list from where the last
 * render stopped. While it does, the applying flag stops the text watchers from echoing the values
 * back. User input goes out through send as ProfileEditEvents. Region clicks and photo choices
 * also go out as events; the image picker reports its pick back as SET_IMAGE.
 */
package app.screens;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.commands.ProfileCommand;
import app.events.ProfileCustomEvent;
import app.model.FieldType;
import app.presenters.EventLayout;
import app.ui.command.ScreenCommand;
import app.ui.command.UserInfoCommand;
import app.ui.event.ProfileEditEvent;

import com.multibrains.taxi.passenger.traevaldivia.R;

import java.util.List;
import java.util.function.Function;

/**
 * The user-info form's Android view: photo (taken or picked, then cropped), name, e-mail, phone and
 * emergency phone with their regions (each picked on the phone-code screen), referral code, save,
 * delete account and close. It shows the commands of the screen (UserInfoCommand, ProfileCommand
 * inside ScreenCommand CUSTOM) in the order they came and hands what the user types and clicks to
 * the screen as ProfileEditEvents.
 */
public class UserInfoAndroidView extends EventLayout<List<Object>> {
	/**
	 * The ScrollView's only child; each control is added to it in the order the constructor
	 * creates it, so that order is the layout order.
	 */
	public final LinearLayout form;
	public final TextView title;
	public final android.widget.ImageView photo;
	public final EditText name;
	public final EditText email;
	public final Button region;
	public final EditText phone;
	public final Button emergencyRegion;
	public final EditText emergencyPhone;
	public final EditText referralCode;
	public final TextView message;
	public final ProgressBar progress;
	public final Button close;
	public final Button delete;
	/** How many of the screen's commands are shown. */
	public int shown;
	/** True while a command sets a field (no change goes back to the screen). */
	public boolean applying;

	public UserInfoAndroidView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		ScrollView scroll = new ScrollView(context);
		form = new LinearLayout(context);
		form.setOrientation(VERTICAL);
		scroll.addView(form);
		addView(scroll);
		// Created first, so the back/close button sits at the top; SET_BACK_BUTTON_AS_CROSS later
		// switches its text.
		close = button(context.getString(R.string.profile_back), () -> new ProfileEditEvent(ProfileEditEvent.Type.EXIT));
		form.addView(close);
		title = new TextView(context);
		title.setText(R.string.profile_title);
		// Hidden until a SHOW_TITLE command carries true.
		title.setVisibility(GONE);
		form.addView(title);
		photo = new android.widget.ImageView(context);
		form.addView(photo);
		Button choosePhoto = new Button(context);
		choosePhoto.setText(R.string.profile_photo);
		// Opens the camera/gallery dialog instead of sending an event directly.
		choosePhoto.setOnClickListener(v -> choosePhotoSource());
		form.addView(choosePhoto);
		// input adds each field to form itself, so name, email, region, phone, emergency region,
		// emergency phone and referral code appear in call order.
		name = input(R.string.profile_name, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME, text -> new ProfileEditEvent(ProfileEditEvent.Type.NAME_CHANGED, text));
		email = input(R.string.profile_email, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, text -> new ProfileEditEvent(ProfileEditEvent.Type.EMAIL_CHANGED, text));
		region = button(context.getString(R.string.profile_region), () -> new ProfileEditEvent(ProfileEditEvent.Type.SELECT_REGION));
		form.addView(region);
		phone = input(R.string.profile_phone, InputType.TYPE_CLASS_PHONE, text -> new ProfileEditEvent(ProfileEditEvent.Type.NATIONAL_NUMBER_CHANGED, text));
		emergencyRegion = button(context.getString(R.string.profile_emergency_region), () -> new ProfileEditEvent(ProfileEditEvent.Type.SELECT_EMERGENCY_REGION));
		form.addView(emergencyRegion);
		emergencyPhone = input(R.string.profile_emergency_phone, InputType.TYPE_CLASS_PHONE, text -> new ProfileEditEvent(ProfileEditEvent.Type.EMERGENCY_NATIONAL_NUMBER_CHANGED, text));
		// The referral change travels as a CUSTOM event wrapping a ProfileCustomEvent; the field
		// stays hidden until SET_REFERRAL_CODE says it is visible.
		referralCode = input(R.string.profile_referral_code, InputType.TYPE_CLASS_TEXT, text -> new ProfileEditEvent(ProfileEditEvent.Type.CUSTOM, new ProfileCustomEvent(ProfileCustomEvent.Type.REFERRAL_CODE_CHANGED, text)));
		referralCode.setVisibility(GONE);
		message = new TextView(context);
		form.addView(message);
		progress = new ProgressBar(context);
		progress.setVisibility(GONE);
		form.addView(progress);
		form.addView(button(context.getString(R.string.profile_save), () -> new ProfileEditEvent(ProfileEditEvent.Type.SAVE)));
		delete = button(context.getString(R.string.profile_delete), () -> new ProfileEditEvent(ProfileEditEvent.Type.CUSTOM, new ProfileCustomEvent(ProfileCustomEvent.Type.DELETE_PROFILE, null)));
		// Hidden until ALLOW_DELETE_PROFILE carries true.
		delete.setVisibility(GONE);
		form.addView(delete);
	}

	/** A text field; each change the user makes goes to the screen as the event made from the text. */
	public EditText input(int hint, int inputType, Function<String, ProfileEditEvent> event) {
		EditText field = new EditText(getContext());
		field.setHint(hint);
		field.setInputType(inputType);
		onTextChanged(field, text -> {
			// render sets applying while it calls setText, so only what the user types reaches the
			// screen, not the values the screen itself sent.
			if (!applying) {
				send(event.apply(text));
			}
		});
		form.addView(field);
		return field;
	}

	/** The photo-source dialog: each choice is the document screens' OBTAIN_IMAGE action, handed to the screen. */
	public void choosePhotoSource() {
		// The array index matches the dialog items: which 0 is the camera, 1 the gallery.
		java.util.function.Supplier<?>[] sources = {app.dialogs.StateSupplier.OBTAIN_CAMERA_IMAGE, app.dialogs.StateSupplier.OBTAIN_GALLERY_IMAGE};
		// The dialog is built on the image selector's activity rather than on this view's context.
		new android.app.AlertDialog.Builder(picker().activity)
				.setItems(new CharSequence[] {getContext().getString(R.string.profile_photo_camera), getContext().getString(R.string.profile_photo_gallery)},
						(dialog, which) -> send(new ProfileEditEvent(ProfileEditEvent.Type.OBTAIN_IMAGE, ((actions.DocumentAction) sources[which].get()).payload)))
				.show();
	}

	public app.photo.ImageSelector picker() {
		// Looked up through the application on every call; nothing is cached in the view.
		return app.PassengerApplication.from(getContext()).root.component.imageSelector;
	}

	@Override
	public void render(List<Object> commands) {
		// The flag covers the whole batch and is cleared in finally, so a failing command still
		// leaves the text watchers active afterwards.
		applying = true;
		try {
			// shown persists between renders and the list only grows, so each render applies just
			// the new commands: with 5 commands and shown 3, items 3 and 4 are applied and shown
			// ends at 5.
			for (; shown < commands.size(); shown++) {
				Object command = commands.get(shown);
				if (command instanceof UserInfoCommand) {
					show((UserInfoCommand) command);
				} else if (command instanceof ScreenCommand && ((ScreenCommand) command).value instanceof ProfileCommand) {
					show((ProfileCommand) ((ScreenCommand) command).value);
				}
			}
		} finally {
			applying = false;
		}
	}

	public void show(UserInfoCommand command) {
		Object value = command.value;
		switch (command.type) {
			case SET_NAME:
				name.setText((String) value);
				break;
			case SET_EMAIL:
				email.setText((String) value);
				break;
			case SET_PHONE_CODE:
				// String.valueOf lets any code object be shown as the region's label.
				region.setText(String.valueOf(value));
				break;
			case SET_PHONE:
				phone.setText((String) value);
				break;
			case SET_EMERGENCY_PHONE_CODE:
				emergencyRegion.setText(String.valueOf(value));
				break;
			case SET_EMERGENCY_PHONE:
				emergencyPhone.setText((String) value);
				break;
			case SHOW_FIELD_ERROR:
				FieldType field = (FieldType) value;
				// Any field other than NAME, EMAIL or PHONE marks the emergency phone, the same
				// catch-all that checkField uses.
				EditText input = field == FieldType.NAME ? name : field == FieldType.EMAIL ? email : field == FieldType.PHONE ? phone : emergencyPhone;
				input.setError(getContext().getString(R.string.profile_field_error));
				break;
			case OBTAIN_IMAGE:
				// The listener is set before pick so the chosen image returns as SET_IMAGE; each
				// OBTAIN_IMAGE replaces the previous listener.
				picker().setResultListener(image -> send(new ProfileEditEvent(ProfileEditEvent.Type.SET_IMAGE, image)));
				picker().pick((app.screens.ImagePicker.PickResult) value);
				break;
			case SHOW_PERMISSION_DECLINED:
				message.setText(R.string.profile_photo_permission);
				break;
			case SET_IMAGE:
				byte[] jpeg = (byte[]) value;
				// Null clears the photo, and so do bytes that BitmapFactory cannot decode, since
				// it then returns null.
				photo.setImageBitmap(jpeg == null ? null : android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
				break;
			case SHOW_VERIFICATION_ERROR:
				message.setText(((app.verification.VerificationError) value).message);
				break;
			default:
				break;
		}
	}

	public void show(ProfileCommand command) {
		Object value = command.value;
		// Only Boolean.TRUE counts as on; null or any other value means off for the switch-like
		// commands below.
		boolean on = Boolean.TRUE.equals(value);
		switch (command.type) {
			case SET_REFERRAL_CODE:
				ProfileCommand.ReferralCode referral = (ProfileCommand.ReferralCode) value;
				// Visibility and text come from the same ReferralCode value, so one command sets
				// both.
				referralCode.setVisibility(referral.visible ? VISIBLE : GONE);
				referralCode.setText(referral.code);
				break;
			case ALLOW_DELETE_PROFILE:
				delete.setVisibility(on ? VISIBLE : GONE);
				break;
			case SHOW_TITLE:
				title.setVisibility(on ? VISIBLE : GONE);
				break;
			case ALLOW_EDIT_PHONE:
				// The phone number and its region are enabled or disabled together.
				phone.setEnabled(on);
				region.setEnabled(on);
				break;
			case ALLOW_EDIT_EMERGENCY_PHONE:
				// Unlike the phone, the emergency fields are hidden outright rather than disabled
				// when editing is not allowed.
				emergencyRegion.setVisibility(on ? VISIBLE : GONE);
				emergencyPhone.setVisibility(on ? VISIBLE : GONE);
				break;
			case SET_BACK_BUTTON_AS_CROSS:
				// true shows the close text, anything else the back text.
				close.setText(on ? R.string.profile_close : R.string.profile_back);
				break;
			case REQUEST_FOCUS_ON_EMAIL:
				email.requestFocus();
				break;
			case SHOW_PROGRESS:
				progress.setVisibility(on ? VISIBLE : GONE);
				break;
			case SHOW_REFERRAL_CODE_SUCCESS:
				// The success text is formatted with the referral code taken from the
				// ProfileSnapshot.
				message.setText(getContext().getString(R.string.profile_referral_code_applied, ((app.profile.ProfileSnapshot) value).referralCode));
				break;
			default:
				break;
		}
	}
}
