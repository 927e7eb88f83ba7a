/*
 * Ties one transport connection to a ConnectionLoop and to two serialized inbound streams. The
 * loop's jobs start only after ready completes, and each job runs with the base on the base's
 * scheduler. run() merges the loop's completion with ConnectionHandler processing of message ids
 * and received messages, and hands any error to a ConnectionHandler. The transport calls onMessage
 * and onClosed; onClosed completes the inbound streams, so run() ends once the loop completes too.
 */
package app.connection;

import com.multibrains.core.log.Logger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.function.Supplier;

import messages.Message;

import net.Connection;

/**
 * One connected period of a ConnectionBase: the transport, the loop that runs jobs on it, and the
 * streams of received messages and message ids. Jobs given at the start and jobs enqueued before
 * AuthReady wait until ready completes.
 */
public class Session implements Connection.Handler {
	public final ConnectionBase base;
	/**
	 * Empty until BackendConnection sets it after wrapping the socket, so code that reads it
	 * earlier gets null.
	 */
	public final AtomicReference<Connection> connectionRef = new AtomicReference<>();
	public final ConnectionLoop loop;
	public final Logger logger;
	/**
	 * Serialized so pushes from several threads cannot break the one-at-a-time handling in run().
	 */
	public final Subject<Long> messageIdSubject = PublishSubject.<Long>create().toSerialized();
	public final Subject<Args> received = PublishSubject.<Args>create().toSerialized();
	/**
	 * onClosed also completes ready, so jobs held by a session that closes before AuthReady still
	 * reach the loop, which then forwards them.
	 */
	public final CompletableSubject ready = CompletableSubject.create();

	public Session(ConnectionBase base, Observable<ConnectionJob> jobs) {
		this.base = base;
		this.logger = base.logger;
		// The same function as MappingFunction kind 0: the job runs on the base's scheduler.
		this.loop = new ConnectionLoop(ready.andThen(jobs),
				job -> Observable.just(base).observeOn(base.scheduler).flatMapCompletable(job), logger);
	}

	/** Lasts until close(): runs the loop and handles message ids and received messages. */
	@SuppressWarnings("unchecked")
	public Completable run() {
		// concatMapCompletable finishes one item before starting the next, so ids and messages are
		// each handled in arrival order.
		return Completable.mergeArray(
				loop.completion,
				messageIdSubject.concatMapCompletable(new ConnectionHandler(this, 0)),
				received.concatMapCompletable(new ConnectionHandler(this, 1)))
				.onErrorResumeNext(new ConnectionHandler(this, 2));
	}

	public Completable execute(Function<ConnectionBase, Completable> job, Supplier<String> label) {
		// The job is enqueued when the Completable is subscribed, not when execute is called.
		return Completable.fromAction(() -> loop.enqueue(job, label));
	}

	public Completable handleError(String text, Throwable error) {
		logger.error(text, error);
		// The caller gets base.onError's Completable; with BackendConnection, that logs once more
		// and completes.
		return base.onError(error);
	}

	@Override
	public void onMessage(Connection connection, Message message, long receivedAt) {
		// Only queues the message with its connection and receive time; run() does the handling
		// later.
		received.onNext(new Args(message, connection, receivedAt));
	}

	/** The transport closed: left jobs go to the loop's new pendingSubject, then all streams end. */
	@Override
	public void onClosed(Connection connection) {
		// The reset comes first, so the loop already has its pendingSubject when ready and
		// jobSubject complete, and jobs that reach it after this point are forwarded, not run.
		base.reset(true);
		ready.onComplete();
		synchronized (loop) {
			// Nulling jobSubject under the loop lock is what makes BackendConnection.execute put
			// new jobs in waiting instead.
			if (loop.jobSubject != null) {
				loop.jobSubject.onComplete();
				loop.jobSubject = null;
			}
		}
		received.onComplete();
		messageIdSubject.onComplete();
	}

	public static final class Args {
		public final Message message;
		public final Connection connection;
		public final long receivedAt;

		public Args(Message message, Connection connection, long receivedAt) {
			this.message = message;
			this.connection = connection;
			this.receivedAt = receivedAt;
		}
	}
}
