package app.connection;

import descriptions.ConnectDescriptions;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import java.util.Objects;

import logs.MessageIdLabel;

import messages.Message;

import net.Connection;

/**
 * Session callbacks selected by kind: 0 runs a message-id job, 1 handles one received message, 2
 * and other kinds turn a throwable into an error report.
 */
public final class ConnectionHandler implements Function {
    public final int kind;
    public final Session connection;

    public ConnectionHandler(Session session, int kind) {
        this.kind = kind;
        this.connection = session;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Session session = this.connection;
                Long lastMessageId = (Long) obj;
                return session.execute(new MessageIdJob(lastMessageId), new MessageIdLabel(lastMessageId));
            case 1:
                Session session2 = this.connection;
                Session.Args args = (Session.Args) obj;
                Objects.requireNonNull(session2);
                // Two sources: handling of the received message, and a connect job on the session.
                CompletableSource[] sources = new CompletableSource[2];
                Message message = args.message;
                Connection transport = args.connection;
                long receivedAt = args.receivedAt;
                MessageHandlingTask task = new MessageHandlingTask(session2, message, transport, receivedAt);
                sources[0] = Completable.defer(task)
                        .onErrorResumeNext(new ConnectionHandler(session2, 3));
                sources[1] = session2.execute(ConnectionBase::connect, ConnectDescriptions.CONNECT);
                return Completable.mergeArray(sources);
            case 2:
                return this.connection.handleError("Exception in some connection loop operation.", (Throwable) obj);
            default:
                return this.connection.handleError("Exception during handling message.", (Throwable) obj);
        }
    }
}
