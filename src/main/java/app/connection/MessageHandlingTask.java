/*
 * Examines one received message when called, as Completable.defer in ConnectionHandler does, and
 * returns the Completable that handles it. Ids 2, 3, 6 and 7 are handled in place, while id 4 and
 * every unknown id are queued on the session's loop as jobs. Null messages are logged and skipped;
 * uninitialized ones become an error Completable.
 */
package app.connection;

import descriptions.PingDescriptions;

import io.reactivex.Completable;

import java.util.Objects;
import java.util.concurrent.Callable;

import messages.Message;

import net.Connection;

import protocol.AuthReady;
import protocol.MessageIdNotice;
import protocol.Ping;
import protocol.Pong;

import support.AuthReadyHandler;

public final class MessageHandlingTask implements Callable {
    public final Session session;
    public final Message message;
    public final Connection transport;
    public final long receivedAt;

    public MessageHandlingTask(Session session, Message message, Connection transport, long receivedAt) {
        this.session = session;
        this.message = message;
        this.transport = transport;
        this.receivedAt = receivedAt;
    }

    @Override
    public final Object call() {
        Objects.requireNonNull(session);
        if (message == null) {
            session.logger.error("A null message is received from connection " + transport);
            return Completable.complete();
        }
        if (!message.isInitialized()) {
            String logMessage = "Not initialized message received from connection " + transport + ": " + message;
            // Returned as an error rather than thrown, so the caller's onErrorResumeNext handler
            // receives it.
            return Completable.error(new Exception(logMessage));
        }
        int messageId = message.getId();
        if (messageId == 2) {
            AuthReady authReadyMessage = (AuthReady) message;
            // fromAction runs AuthReadyHandler only when the returned Completable is subscribed.
            return Completable.fromAction(new AuthReadyHandler(session, authReadyMessage, transport));
        } else if (messageId == 3) {
            // The notice's id is pushed into the session's subject, and the task then completes at
            // once.
            session.messageIdSubject.onNext(((MessageIdNotice) message).messageId);
        } else if (messageId == 4) {
            // Queued rather than run here, so the message is applied on the loop after jobs
            // already waiting; kind 1 unpacks it as a TimedMessage.
            session.loop.enqueue(
                new ConnectionMessageFunction(message, 1),
                new MessageLogSupplier(message, 0)
            );
        } else if (messageId == 6) {
            Ping ping = (Ping) message;
            // The pong echoes the ping's send time and adds when this side received it. The
            // session must hold a connection here, since get() is used without a null check.
            Pong pong = new Pong(ping.sentAt, Long.valueOf(receivedAt));
            session.connectionRef.get().send(pong);
        } else if (messageId == 7) {
            Pong pongMessage = (Pong) message;
            // Example: ping sent at 1000, server time 1300 and pong received at 1500 give
            // pingMillis 500 and serverOffset 300.
            long pingMillis = receivedAt - pongMessage.pingSentAt;
            long serverOffset = pongMessage.serverTime - pongMessage.pingSentAt;
            if (pingMillis >= 0) {
                return session.execute(new PingJob(pingMillis, serverOffset), PingDescriptions.PING);
            } else {
                // A negative round trip is logged and dropped, and no PingJob runs.
                session.logger.warn("Received ping is ignored cause it is less 0: ping sent at=" + pongMessage.pingSentAt
                        + ", pong received at=" + receivedAt + ", server time=" + pongMessage.serverTime);
                return Completable.complete();
            }
        } else {
            session.loop.enqueue(
                new ConnectionMessageFunction(message, 2),
                new MessageLogSupplier(message, 1)
            );
        }
        return Completable.complete();
    }
}
