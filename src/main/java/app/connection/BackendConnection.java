/*
 * Keeps at most one backend session at a time and retries forever. run() repeats a cycle: it
 * publishes CONNECTING, applies LoopStopper to this connection, publishes DISCONNECTED, logs any
 * error through onError, then waits retryDelayMillis. handshake opens a TCP socket, moves the jobs
 * held in waiting into a new Session, sends Hello with the last message id, and completes when the
 * session ends. onStart, connect and scheduleTimeout keep the link alive with periodic pings and
 * an idle timer whose expiry calls reset. execute, handshake and reset share the waiting list
 * under this object's lock.
 */
package app.connection;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Supplier;

import messages.Message;

import net.SocketConnection;
import net.TimeSyncer;

import protocol.Hello;
import protocol.Ping;

import transport.Transport;

/**
 * The persistent connection to the taxi backend: run() opens a socket to the address from the
 * settings (host:port, a scheme may lead), greets the server and runs a Session until the socket
 * closes, then opens the next one after a pause. Jobs given while there is no session wait for the
 * next one. Received messages other than the loop's own go to messages.
 */
public class BackendConnection extends ConnectionBase {
	public final Supplier<String> serverUrl;
	public final String deviceId;
	/**
	 * waiting is the same list object as ConnectionBase's messageQueue, so jobs added here are the
	 * ones the base class sees.
	 */
	public final List<ConnectionJob> waiting = messageQueue;
	public final Subject<Message> messages = PublishSubject.<Message>create().toSerialized();
	/**
	 * Sent in every Hello, so a new session tells the server the last id that the previous session
	 * recorded.
	 */
	public volatile long lastMessageId;
	/**
	 * Read when onStart runs, so a change takes effect from the next accepted session.
	 */
	public long pingPeriodMillis = 15000;
	/**
	 * Read each time connect schedules the timeout, so a change applies from the next received
	 * message.
	 */
	public long idleTimeoutMillis = 60000;
	/**
	 * Both timers start as already disposed placeholders, so the first dispose calls in onStart
	 * and scheduleTimeout need no null checks.
	 */
	public volatile Disposable pinger = Disposables.disposed();
	public volatile Disposable idleTimer = Disposables.disposed();
	/** CONNECTING while a socket is being opened and greeted, CONNECTED once the server accepted the session (AuthReady), DISCONNECTED between tries (the launcher's bottom bars). */
	public enum State { CONNECTING, CONNECTED, DISCONNECTED }
	/**
	 * Starts at DISCONNECTED, and as a BehaviorSubject it replays the current state to each new
	 * subscriber.
	 */
	public final io.reactivex.subjects.BehaviorSubject<State> states = io.reactivex.subjects.BehaviorSubject.createDefault(State.DISCONNECTED);

	public BackendConnection(Scheduler scheduler, Supplier<String> serverUrl, String deviceId) {
		super(scheduler);
		this.serverUrl = serverUrl;
		this.deviceId = deviceId;
		this.timeSyncer = new TimeSyncer();
	}

	/** Sessions one after another for as long as it is subscribed. */
	public Completable run(long retryDelayMillis) {
		// defer makes each repetition publish CONNECTING again, instead of only once when the
		// chain is built.
		return Completable.defer(() -> {
			states.onNext(State.CONNECTING);
			return LoopStopper.INSTANCE.apply(this);
		}).doFinally(() -> states.onNext(State.DISCONNECTED))
				.onErrorResumeNext(this::onError)
				.andThen(Completable.timer(retryDelayMillis, TimeUnit.MILLISECONDS, scheduler))
				.repeat();
	}

	/** Runs job on the current session, or on the next one when there is none. */
	public synchronized void execute(Function<ConnectionBase, Completable> job, Supplier<String> label) {
		// A job goes to the live loop only while that loop's jobSubject exists; onClosed nulls
		// jobSubject under the same loop lock, so a job is never enqueued into a closed loop.
		Session session = sessionRef.get();
		if (session != null) {
			synchronized (session.loop) {
				if (session.loop.jobSubject != null) {
					session.loop.enqueue(job, label);
					return;
				}
			}
		}
		// Otherwise the job is wrapped as an urgent ConnectionJob, so if a loop later forwards it
		// through pendingSubject it is kept rather than dropped.
		waiting.add(new ConnectionJob() {
			@Override
			public String describe() {
				return label != null ? label.get() : null;
			}

			@Override
			public boolean isUrgent() {
				return true;
			}

			@Override
			public Completable apply(ConnectionBase connection) {
				return job.apply(connection);
			}
		});
	}

	@Override
	public Completable handshake() {
		return Completable.defer(() -> {
			URI uri = URI.create(serverUrl.get().contains("://") ? serverUrl.get() : "tcp://" + serverUrl.get());
			Socket socket = new Socket();
			// The connect gives up after 10000 ms; a failure errors this Completable, which is
			// logged, and the next try follows after the delay.
			socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort()), 10000);
			Session session;
			// Copying and clearing waiting while installing the session under the lock means a
			// concurrent execute either lands in the copied batch or finds the new session.
			synchronized (this) {
				// The copy is needed because waiting is cleared next; these jobs run only after
				// the session's ready completes.
				session = new Session(this, Observable.fromIterable(new ArrayList<>(waiting)));
				waiting.clear();
				sessionRef.set(session);
			}
			// The session listens before the reader starts and the hello goes out.
			return Completable.mergeArray(session.run(), Completable.fromAction(() -> {
				SocketConnection connection = new SocketConnection(socket, session);
				session.connectionRef.set(connection);
				connection.send(new Hello(deviceId, lastMessageId));
			})).doFinally(() -> {
				// However the session ends, reset(false) runs and both timers stop, so no ping or
				// idle timeout from this session touches the next one.
				reset(false);
				pinger.dispose();
				idleTimer.dispose();
			});
		});
	}

	/** Keeps jobs that the ended session's loop forwards for the next session. */
	@Override
	public synchronized void reset(boolean resetSubject) {
		super.reset(resetSubject);
		Session session = sessionRef.get();
		// Only a reset that renews the subject, as Session.onClosed requests, collects the jobs
		// its loop forwards and puts them back in waiting for the next handshake.
		if (resetSubject && session != null) {
			session.loop.pendingSubject.subscribe(job -> {
				synchronized (this) {
					// The lock is taken again because forwarded jobs may arrive after reset has
					// returned.
					waiting.add(job);
				}
			});
		}
	}

	/** The server accepted the session: connected; pings at once and then every pingPeriodMillis while the session lasts. */
	@Override
	public void onStart() {
		states.onNext(State.CONNECTED);
		// Any earlier pinger is disposed first, so an onStart call does not leave two ping streams
		// running.
		pinger.dispose();
		// Each Ping carries the local send time in milliseconds.
		pinger = Observable.interval(0, pingPeriodMillis, TimeUnit.MILLISECONDS, scheduler)
				.subscribe(tick -> send(new Ping(System.currentTimeMillis())));
	}

	/** Every received message keeps the connection alive for another idle timeout. */
	@Override
	public Completable connect() {
		return scheduleTimeout(idleTimeoutMillis);
	}

	@Override
	public Completable disconnect() {
		return Completable.fromAction(() -> reset(false));
	}

	@Override
	public Completable scheduleTimeout(long timeout) {
		return Completable.fromAction(() -> {
			idleTimer.dispose();
			// Each call cancels the pending timer and starts a new one, so reset(false) runs only
			// after timeout milliseconds pass with no newer call.
			idleTimer = scheduler.scheduleDirect(() -> reset(false), timeout, TimeUnit.MILLISECONDS);
		});
	}

	@Override
	public Completable handleMessage(Message message, Transport transport) {
		// The serialized subject keeps subscriber calls from overlapping, even when messages come
		// from several threads.
		return Completable.fromAction(() -> messages.onNext(message));
	}

	@Override
	public Completable handleTimedMessage(long serverPongAt, Message message) {
		// The server time is ignored, so a timed message is handled like any other message.
		return handleMessage(message, null);
	}

	@Override
	public Completable processMessageId(Long lastMessageId) {
		// Only records the id; handshake reads it when it builds the next Hello.
		return Completable.fromAction(() -> this.lastMessageId = lastMessageId);
	}

	@Override
	public Completable writeLog(String label) {
		return Completable.fromAction(() -> logger.info(label));
	}

	@Override
	public Completable onError(Throwable cause) {
		// Logging turns the error into a completion, which lets run() go on to its retry delay
		// instead of ending.
		return Completable.fromAction(() -> logger.error("Backend connection error", cause));
	}
}
