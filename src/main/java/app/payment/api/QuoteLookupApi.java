/*
 * Declares a lookup of quote data by profile key, yielding a Maybe.
 */
package app.payment.api;

import io.reactivex.Maybe;

import model.ProfileData;
import model.ProfileKey;

public interface QuoteLookupApi {
    Maybe<ProfileData> findQuote(ProfileKey key);
}
