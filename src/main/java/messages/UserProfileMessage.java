/*
 * Converts between the app's UserProfile and the nine-field wire form of message 37. of() builds
 * the outgoing form and toProfile() the incoming view. Both map absent values the same way: null
 * on the profile side, an empty string or empty ByteString on the wire side, so a null e-mail goes
 * out as "" and comes back as null. of() leaves walletTitle and walletHidden at their defaults,
 * and toProfile does not copy referralCode.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import app.requests.UserProfile;

/**
 * Message 37: the passenger's own profile (name, e-mail, phone, emergency phone, photo, the passenger's own referral
 * code). Sent to the backend to save it (answered with an Ack); the backend sends the device's
 * profile on each greeting and when it changes (registered once saved).
 */
public class UserProfileMessage extends Message {
	public String name = "";
	public String email = "";
	public String phone = "";
	public String referralCode = "";
	public boolean registered;
	/** How the operator offers the passenger the wallet: the title it is shown under (empty: none) and whether it is hidden. */
	public String walletTitle = "";
	public boolean walletHidden;
	public String emergencyPhone = "";
	public com.google.protobuf.ByteString photo = com.google.protobuf.ByteString.EMPTY;

	public static UserProfileMessage of(UserProfile profile, String referralCode) {
		UserProfileMessage message = new UserProfileMessage();
		message.name = profile.name == null ? "" : profile.name;
		message.email = profile.email == null ? "" : profile.email;
		message.phone = profile.phone == null ? "" : profile.phone;
		message.referralCode = referralCode == null ? "" : referralCode;
		message.registered = profile.registered;
		message.emergencyPhone = profile.emergencyPhone == null ? "" : profile.emergencyPhone;
		// copyFrom copies the bytes, so later changes to profile.photo do not reach the message.
		message.photo = profile.photo == null ? com.google.protobuf.ByteString.EMPTY : com.google.protobuf.ByteString.copyFrom(profile.photo);
		return message;
	}

	public UserProfile toProfile() {
		UserProfile profile = new UserProfile();
		profile.name = name.isEmpty() ? null : name;
		profile.email = email.isEmpty() ? null : email;
		profile.phone = phone.isEmpty() ? null : phone;
		profile.registered = registered;
		profile.emergencyPhone = emergencyPhone.isEmpty() ? null : emergencyPhone;
		profile.photo = photo.isEmpty() ? null : photo.toByteArray();
		// An empty wallet title becomes null, and walletHidden picks HIDDEN or VISIBLE. A profile
		// therefore always receives payment settings, even when the backend sent neither field.
		profile.paymentSettings = new app.profile.ProfileResult.PaymentSettings(walletTitle.isEmpty() ? null : walletTitle,
				walletHidden ? app.protocol.Visibility.HIDDEN : app.protocol.Visibility.VISIBLE);
		return profile;
	}

	@Override
	public int getId() {
		return 37;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		// Every field is written even when it is empty or false, so all nine always go out.
		out.writeString(1, name);
		out.writeString(2, email);
		out.writeString(3, phone);
		out.writeString(4, referralCode);
		out.writeBool(5, registered);
		out.writeString(6, walletTitle);
		out.writeBool(7, walletHidden);
		out.writeString(8, emergencyPhone);
		out.writeBytes(9, photo);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) name = in.readString();
		else if (field == 2) email = in.readString();
		else if (field == 3) phone = in.readString();
		else if (field == 4) referralCode = in.readString();
		else if (field == 5) registered = in.readBool();
		else if (field == 6) walletTitle = in.readString();
		else if (field == 7) walletHidden = in.readBool();
		else if (field == 8) emergencyPhone = in.readString();
		else if (field == 9) photo = in.readBytes();
		else return false;
		return true;
	}
}
