/*
 * Queues outgoing messages in a ScoreApi store and gives each one a local number and an id from an
 * IdFactory. The counter lastId starts at the store's current score and is advanced by addMessage,
 * so new numbers continue from what is already stored. Construction also copies the items of a
 * cached list into the store once. Size updates, removals and the message stream pass straight
 * through to the store.
 */
package app.sync2;

import app.data.source.SizeSource;
import app.ids.IdFactory;
import messages.OutgoingMessage;
import model.Message;
import util.Pair;
import app.payment.UiCommand;
import app.payment.api.CachedListApi;
import app.payment.api.ScoreApi;
import app.sending.SendAction;
import io.reactivex.Completable;
import io.reactivex.Observable;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class MessageQueue implements SizeSource {
    public final IdFactory idFactory;

    public int lastId;

    public final ScoreApi store;

    public MessageQueue(ScoreApi store,
                        IdFactory idFactory,
                        CachedListApi cachedListApi) {
        this.store = store;
        this.idFactory = idFactory;

        // For example, if the current score is 5, the first addMessage uses 6 and the next one
        // uses 7.
        this.lastId = store.currentScore();

        // Runs once at construction. The cached items are mapped by QueueMapper mode 0 and saved
        // as scores, and the chain ends in andThen with a UiCommand bound to cachedListApi.
        Observable.fromIterable(cachedListApi.listItems())
            .map(new QueueMapper(this, 0))
            .flatMapCompletable(new ScheduleMapper(store, 0))
            .andThen(Completable.fromAction(new UiCommand(cachedListApi)))
            .subscribe();
    }

    @Override
    public Completable saveSizes(List<Message> messages) {
        // A null list throws NullPointerException when this method is called, not later at
        // subscription.
        Objects.requireNonNull(messages, "source is null");
        // flatMapCompletable merges the Completable that QueueMapper mode 1 produces for each
        // message. The result completes when all of them complete and errors on the first error.
        return Observable.fromIterable(messages)
                .flatMapCompletable(new QueueMapper(this, 1));
    }

    @Override
    public Completable updateSizes(Collection<Pair<Integer, Integer>> sizes) {
        return this.store.addScores(sizes);
    }

    @Override
    public Observable<List<OutgoingMessage>> loadMessages() {
        return this.store.observeScores();
    }

    @Override
    public Completable removeSize(int id) {
        return this.store.removeScore(id);
    }

    @Override
    public Completable addMessage(Message message, String name) {
        return this.store.saveScore(new OutgoingMessage(
                ++this.lastId,
                message,
                name,
                this.idFactory.newId()));
    }

    @Override
    public Completable updateMessage(int id, Message message, String name) {
        // Looks up the stored entry by id and passes it to a SendAction that holds this queue, the
        // name and the new message.
        return this.store.findScore(id)
                .flatMapCompletable(new SendAction(this, name, message));
    }
}
