/*
 * Declares storage of outgoing messages keyed by an int message type. Messages are saved, found by
 * type or by a Message, removed by type and streamed as a list, alongside integer score pairs and
 * a current score.
 */
package app.payment.api;

import util.Pair;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

import messages.OutgoingMessage;

import model.Message;

public interface ScoreApi {
    Completable addScores(Collection<Pair<Integer, Integer>> scores);
    Integer currentScore();
    Single<OutgoingMessage> findScore(int messageType);
    Completable saveScore(OutgoingMessage message);
    Observable<List<OutgoingMessage>> observeScores();
    Maybe<OutgoingMessage> findScoreByType(Message message);
    Completable removeScore(int messageType);
}
