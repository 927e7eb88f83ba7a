/*
 * One class serves three uses, each with its own fields: a resolved place built from ProfileData,
 * a known place built from a MessageType, and the person fields displayName and phone.
 */
package model;

/**
 * A place picked for the ride or saved: its resolved address (profile: point, address line and
 * the entrance as description).
 */
public class Message extends app.domain.PickedLocation {
	public ProfileData profile;

	public Message(ProfileData profile) {
		this.profile = profile;
	}

	/** A place known from the location history or the search log: its kind, address line and fix. */
	public MessageType type;
	public String address;
	public Query query;

	public Message(MessageType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Prints the profile's address, or an empty string for a message built without a profile.
		return profile != null ? profile.address : "";
	}

	/** A person's name and phone when the message is a profile (the side menu's header). */
	public String displayName;
	public String phone;
}
