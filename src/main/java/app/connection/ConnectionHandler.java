/*
 * One RxJava Function whose behaviour is picked by kind. Kind 0 turns a last message id into a
 * MessageIdJob run through the session. Kind 1 handles an incoming message together with a connect
 * job. Kind 2 and every other kind turn a Throwable into a logged session error Completable. Kind
 * 1 builds a kind 3 instance as its error fallback.
 */
package app.connection;

import descriptions.ConnectDescriptions;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import java.util.Objects;

import logs.MessageIdLabel;

import messages.Message;

import net.Connection;

public final class ConnectionHandler implements Function {
    public final int kind;
    public final Session session;

    public ConnectionHandler(Session session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                // value must be a Long; the same id is wrapped in a MessageIdLabel as the job's
                // description.
                Long lastMessageId = (Long) value;
                return session.execute(new MessageIdJob(lastMessageId), new MessageIdLabel(lastMessageId));
            case 1:
                Session.Args args = (Session.Args) value;
                Objects.requireNonNull(session);
                CompletableSource[] sources = new CompletableSource[2];
                Message message = args.message;
                Connection transport = args.connection;
                long receivedAt = args.receivedAt;
                // Completable.defer postpones task.call() until subscription, so the message is
                // examined only when the merged result runs, and its failures reach the fallback
                // below.
                MessageHandlingTask task = new MessageHandlingTask(session, message, transport, receivedAt);
                sources[0] = Completable.defer(task)
                        .onErrorResumeNext(new ConnectionHandler(session, 3));
                sources[1] = session.execute(ConnectionBase::connect, ConnectDescriptions.CONNECT);
                // Both sources are subscribed together; the result completes only when both have
                // completed.
                return Completable.mergeArray(sources);
            case 2:
                return this.session.handleError("Exception in some connection loop operation.", (Throwable) value);
            default:
                return this.session.handleError("Exception during handling message.", (Throwable) value);
        }
    }
}
