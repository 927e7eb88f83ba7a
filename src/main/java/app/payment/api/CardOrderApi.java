/*
 * Declares card entities that are streamed as a collection, fetched for a given Sample owner, and
 * cleared.
 */
package app.payment.api;

import messages.Sample;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Collection;

import snapshot.Entity;

public interface CardOrderApi {
    Completable clearCards();
    Observable<Collection<Entity>> observeCards();
    Completable fetchCardOrder(Sample owner);
}
