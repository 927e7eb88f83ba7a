/*
 * Declares asynchronous address lookup. search may complete empty instead of giving a list, and
 * resolve turns one chosen suggestion into profile data. Both calls take the session string.
 */
package source;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import model.ProfileData;
import model.ProfileKey;
import model.Suggestion;

/**
 * Address autocomplete and resolving a chosen suggestion to its details.
 */
public interface SearchSource {
	Single<ProfileData> resolve(Suggestion suggestion, String session);

	Maybe<List<Suggestion>> search(String query, ProfileKey location, Float radius, String session);
}
