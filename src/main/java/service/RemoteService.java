/*
 * Makes one lookup per point, and the Maybe completes empty when no address exists.
 */
package service;

import io.reactivex.Maybe;

import model.ProfileData;
import model.ProfileKey;

/** Reverse geocoding: the address at a point, empty when there is none. */
public interface RemoteService {
	Maybe<ProfileData> fetch(ProfileKey point);
}
