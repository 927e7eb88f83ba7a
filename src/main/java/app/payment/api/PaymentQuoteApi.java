/*
 * Declares saving a quote under a profile key and loading it back as a Maybe.
 */
package app.payment.api;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import model.ProfileData;
import model.ProfileKey;

public interface PaymentQuoteApi {
    Completable saveQuote(ProfileKey key, ProfileData quote);
    Maybe<ProfileData> loadQuote(ProfileKey key);
}
