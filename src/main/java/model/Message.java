package model;

/**
 * A place picked for the ride or saved: its resolved address (profile: point, address line and
 * the entrance as description).
 */
public class Message {
	public ProfileData profile;

	public Message(ProfileData profile) {
		this.profile = profile;
	}

	@Override
	public String toString() {
		return profile != null ? profile.address : "";
	}
}
