/*
 * Declares a lookup of profile data by key that may complete without a value.
 */
package app.data.source;

import model.ProfileData;
import model.ProfileKey;

public interface ItemSource
{
	io.reactivex.Maybe <ProfileData> loadProfileData(final ProfileKey key);
}
