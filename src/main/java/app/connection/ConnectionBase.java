/*
 * Holds the state shared by a connection's jobs and declares the asynchronous operations a
 * concrete connection must supply. The current Session sits in sessionRef. send, reset and
 * isConnected all read it, and reach the live network Connection through the session's own
 * connectionRef. With a null session or null connection, a send returns false and a reset does
 * nothing.
 */
package app.connection;

import com.multibrains.core.log.Logger;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import logging.LoggerFactory;

import messages.Message;

import naming.ObjectIds;

import net.Connection;
import net.TimeSyncer;

import transport.Transport;

public abstract class ConnectionBase {

    public TimeSyncer timeSyncer;
    public final AtomicReference<Session> sessionRef = new AtomicReference<>();
    public final MessageQueue messageQueue = new MessageQueue();

    public final io.reactivex.Scheduler scheduler;
    /**
     * getClass() resolves to the concrete subclass at runtime, so each subclass logs under its own
     * class.
     */
    public Logger logger = LoggerFactory.DEFAULT.getLogger(getClass(), null);
    /**
     * A single tag built by ObjectIds from this instance, so log lines can be tied to one
     * connection object.
     */
    public List<String> logTags = Collections.singletonList(ObjectIds.of(this));

    public ConnectionBase(io.reactivex.Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public abstract Completable connect();

    public abstract Completable disconnect();

    public abstract Completable handshake();

    public abstract Completable handleMessage(Message message, Transport transport);

    public abstract Completable handleTimedMessage(long serverPongAt, Message message);

    public abstract Completable processMessageId(Long lastMessageId);

    public abstract Completable writeLog(String label);

    public abstract Completable onError(Throwable cause);

    public abstract Completable scheduleTimeout(long timeout);

    public void onClosed() {
    }

    public void onStart() {
    }

    /**
     * The connection is closed whether or not resetSubject is set. With resetSubject, the
     * connection also loses its handler and the session loop gets a fresh PublishSubject, so
     * subscribers of the old subject see no later items. Without a session nothing happens.
     */
    public void reset(boolean resetSubject) {
        Session session = sessionRef.get();
        if (session != null) {
            Connection connection = session.connectionRef.get();
            if (connection != null) {
                connection.close();
                if (resetSubject) {
                    connection.setHandler(null);
                }
            }
            if (resetSubject) {
                session.loop.pendingSubject = io.reactivex.subjects.PublishSubject.create();
            }
        }
    }

    /**
     * Synchronized so sends through this object do not interleave. Returns false when there is no
     * session or no connection, otherwise whatever Connection.send reports.
     */
    public synchronized boolean send(Message message) {
        Session session = sessionRef.get();
        if (session == null) return false;
        Connection connection = session.connectionRef.get();
        return (connection != null) && connection.send(message);
    }

    /**
     * True as soon as a session is set, even if that session holds no Connection yet.
     */
    public boolean isConnected() {
        return sessionRef.get() != null;
    }
}
