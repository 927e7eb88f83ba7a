/*
 * A stateless function shared through INSTANCE that returns the place's address field; a null
 * place throws NullPointerException.
 */
package mapping;

import java.util.function.Function;

import model.ProfileData;

/**
 * Maps a resolved place to its address line.
 */
public final class ValueMappers implements Function<ProfileData, String> {
	public static final ValueMappers INSTANCE = new ValueMappers();

	@Override
	public String apply(ProfileData place) {
		return place.address;
	}
}
