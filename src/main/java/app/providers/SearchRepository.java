/*
 * Turns text queries into location suggestions and resolves a suggestion into profile data through
 * a RemoteDataSource. Each request is tagged with the user's language code and the caller's
 * session. A search skips queries that are too short, and it starts the remote call only after a
 * delay that shrinks as the query gets longer.
 */
package app.providers;

import model.ProfileData;
import model.ProfileKey;
import model.SearchRequest;
import model.Suggestion;
import model.SuggestionDetailsRequest;

import util.TextChecks;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.dispatch.Mapper;
import app.dispatch.MessageMapper;

import prefs.UserSettings;

import remote.RemoteDataSource;

import source.SearchSource;

public class SearchRepository implements SearchSource {
    public final UserSettings settings;
    public final RemoteDataSource remote;
    public final Scheduler scheduler;

    public SearchRepository(UserSettings settings, RemoteDataSource remote, Scheduler scheduler) {
        this.settings = settings;
        this.remote = remote;
        this.scheduler = scheduler;
    }

    @Override
    public Single<ProfileData> resolve(Suggestion suggestion, String session) {
        ProfileData data = suggestion.details;
        // Details already attached to the suggestion are returned at once, with no remote call.
        if (data != null)
            return Single.just(data);
        SuggestionDetailsRequest request = new SuggestionDetailsRequest(suggestion.id);
        request.language = settings.getLanguage().getCode();
        request.session = session;
        // SUGGESTION_DETAILS_MAPPER turns the raw response into the ProfileData Single.
        return remote.execute(request).flatMap(MessageMapper.SUGGESTION_DETAILS_MAPPER);
    }

    @Override
    public Maybe<List<Suggestion>> search(String query, ProfileKey location, Float radius, String session) {
        // An empty query, or one shorter than the remote minimum, completes empty and sends no
        // request.
        if (TextChecks.isEmpty(query) || query.length() < remote.getMinQueryLength())
            return Maybe.empty();
        SearchRequest request = new SearchRequest(query);
        request.location = location;
        // A null radius is sent as 0.0.
        request.radius = radius != null ? radius : 0.0f;
        request.language = settings.getLanguage().getCode();
        request.session = session;
        Maybe<List<Suggestion>> result = remote.execute(request)
                .flatMapMaybe(Mapper.PAGE_ITEMS);

        // The timer is built when search is called, but the request is sent only after the timer
        // fires once the result is subscribed to.
        long timeout = calculateTimeout(query.length());
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Subscribe to the search only after the timeout has passed.
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Math.max turns a negative timeout into zero. The timer emits once on the injected
        // scheduler, and that emission starts the subscription to the request.
        Flowable<Long> timer = Flowable.timer(Math.max(0L, timeout), unit, scheduler);
        Objects.requireNonNull(timer, "subscriptionIndicator is null");
        return result.delaySubscription(timer);
    }

    // Longer queries wait less: from the base delay above 5 characters down to 300 ms at 10 and more.
    private long calculateTimeout(int length) {
        long timeout = remote.getSearchDelayMillis();
        if (length <= 5)
            return timeout;
        if (length >= 10)
            return 300L;
        // With a base of 800 ms and a length of 7, the result is 800 - 500 * 2 / 5 = 600 ms. The
        // multiplication runs before the integer division. A base under 300 ms makes the delay
        // rise toward 300 ms instead of falling.
        return timeout - (timeout - 300L) * (length - 5) / 5L;
    }
}
