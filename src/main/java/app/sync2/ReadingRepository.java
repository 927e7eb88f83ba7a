package app.sync2;

import app.data.source.HistorySource;
import app.dispatch.LoadTask;
import app.loading.ProfileLoader;
import logging.LoggerFactory;
import model.ProfileData;
import model.ProfileKey;
import model.Reading;
import app.payment.api.QuoteRateApi;
import app.payment.api.QuoteRateLookupApi;
import com.multibrains.core.log.Logger;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import java.util.List;

public class ReadingRepository implements HistorySource {
    public final QuoteRateLookupApi local;

    public final QuoteRateApi remote;

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Logger logger = LoggerFactory.INSTANCE.getLogger(ReadingRepository.class, null);

    public ReadingRepository(QuoteRateLookupApi local,
                             QuoteRateApi remote) {
        this.local = local;
        this.remote = remote;
    }

    /**
     * Remote rates for the key and min are passed through switchIfEmpty with a ProfileLoader bound
     * to this repository, the same key and the same min. All three must stay consistent between
     * both steps.
     */
    @Override
    public Maybe<List<Reading>> loadHistory(ProfileKey profileKey, Float min) {
        return remote
            .loadRates(profileKey, min)
            .switchIfEmpty(Maybe.defer(
                new ProfileLoader(
                    this, profileKey, min
                )
            ));
    }

    @Override
    public Single<ProfileData> fetchEntry(Reading reading) {
        // Looks up the rate by reading.id, so a null reading throws NullPointerException at call
        // time. switchIfEmpty receives a LoadTask holding this repository and that reading.
        return remote
            .findRate(reading.id)
            .switchIfEmpty(Single.defer(new LoadTask(this, reading)));
    }
}
