package app.location2;

import app.domain.Query;
import app.model.ApproxFare;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Both quote getters take a Query and return Maybe of ApproxFare.
 */
public interface QuoteService {

    Completable save(ApproxFare approxFare);
    Completable clear();

    Maybe<ApproxFare> getQuotes(Query query);
    Maybe<ApproxFare> getCachedQuotes(Query query);
}
