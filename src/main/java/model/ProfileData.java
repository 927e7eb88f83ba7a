package model;

/**
 * A resolved address: the point and its address line.
 */
public class ProfileData {
	public final ProfileKey point;
	public String address;

	public ProfileData(ProfileKey point) {
		this.point = point;
	}
}
