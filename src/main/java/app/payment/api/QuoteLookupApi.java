package app.payment.api;

import io.reactivex.k_2;

import model.ProfileData;
import model.ProfileKey;

/**
 * Looks up a single quote by its ProfileKey; this interface cannot save.
 */
public interface QuoteLookupApi {
    k_2<ProfileData> findQuote(ProfileKey key);
}
