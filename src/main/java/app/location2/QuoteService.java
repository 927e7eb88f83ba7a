package app.location2;

import app.domain.Query;
import app.model.ApproxFare;

import io.reactivex.a_2;
import io.reactivex.k_2;

/**
 * Both quote getters take a Query and return k_2 of ApproxFare.
 */
public interface QuoteService {

    a_2 save(ApproxFare approxFare);
    a_2 clear();

    k_2<ApproxFare> getQuotes(Query query);
    k_2<ApproxFare> getCachedQuotes(Query query);
}
