package app.sync2;

import app.data.source.ItemSource;
import app.dispatch.LoadTask;
import model.ProfileData;
import model.ProfileKey;
import app.payment.api.PaymentQuoteApi;
import app.payment.api.QuoteLookupApi;
import io.reactivex.Maybe;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

public class ProfileRepository implements ItemSource {
    public final QuoteLookupApi local;

    public final PaymentQuoteApi remote;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final Map<ProfileKey, Maybe<ProfileData>>
            pending = new HashMap<>();

    public ProfileRepository(PaymentQuoteApi remote, QuoteLookupApi local) {
        this.remote = remote;
        this.local = local;
    }

    /**
     * Starts from the remote quote for the key. That Maybe is passed through switchIfEmpty with a
     * LoadTask bound to this repository and the same ProfileKey, so both steps work on one key.
     */
    @Override
    public Maybe<ProfileData> loadProfileData(ProfileKey profileKey) {
        return this.remote
                .loadQuote(profileKey)
                .switchIfEmpty(Maybe.defer(
                        new LoadTask(this, profileKey)
                ));
    }
}
