/*
 * Matches requests to answers over the backend connection and fans pushed messages out to typed
 * streams. send stamps each request with the next id, parks a SingleSubject under it in pending,
 * and queues the write as a connection job. onMessage first looks an incoming message's requestId
 * up in pending; only messages without a waiting answer go to the handlers registered for their
 * message id. The constructor registers the handlers that feed the wallet, sample, session,
 * profile, option and topic subjects, then subscribes to the connection's messages.
 */
package store;

import app.connection.BackendConnection;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.SingleSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import messages.Ack;
import messages.Message;
import messages.ProfileChange;
import messages.Sample;
import messages.SummaryMessage;
import messages.WalletList;

import model.Device;

import snapshot.ProfileSnapshot;
import snapshot.SessionSnapshot;

import transport.RequestSender;

/**
 * Requests and pushed updates over the backend connection. A request gets a request id and is
 * sent as a connection job (so it waits for the next connection while there is none); the answer
 * with the same id ends it. Pushed messages go to the handlers registered for their id.
 */
public class DataService implements RequestSender, data.Repository {
	public final BackendConnection connection;
	/**
	 * incrementAndGet gives 1 to the first request, so a requestId of 0 is left to mark pushed
	 * messages in onMessage.
	 */
	public final AtomicLong lastRequestId = new AtomicLong();
	public final Map<Long, SingleSubject<Message>> pending = new ConcurrentHashMap<>();
	/**
	 * Each id maps to a copy-on-write list, so a handler added while onMessage is looping does not
	 * disturb that loop.
	 */
	public final Map<Integer, List<java.util.function.Function<Message, ?>>> handlers = new ConcurrentHashMap<>();
	/**
	 * The BehaviorSubjects replay the latest list to each new subscriber; the toSerialized
	 * PublishSubjects accept onNext from several threads and give late subscribers nothing
	 * earlier.
	 */
	public final BehaviorSubject<WalletList> walletLists = BehaviorSubject.create();
	public final Subject<Sample> sampleSubject = PublishSubject.<Sample>create().toSerialized();
	public final Subject<SummaryMessage> groupSubject = PublishSubject.<SummaryMessage>create().toSerialized();
	public final Subject<SessionSnapshot> sessionSubject = PublishSubject.<SessionSnapshot>create().toSerialized();
	public final Subject<ProfileSnapshot> profileSubject = PublishSubject.<ProfileSnapshot>create().toSerialized();
	public final BehaviorSubject<messages.OptionList> optionLists = BehaviorSubject.create();
	public final Subject<messages.TopicMessage> topicSubject = PublishSubject.<messages.TopicMessage>create().toSerialized();

	public DataService(BackendConnection connection) {
		this.connection = connection;
		// Message 21 must be a WalletList; any other type under that id throws ClassCastException
		// inside onMessage.
		addHandler(21, message -> {
			walletLists.onNext((WalletList) message);
			return message;
		});
		addHandler(32, message -> relay(sampleSubject, message));
		addHandler(39, message -> relay(groupSubject, message));
		addHandler(35, message -> relay(sessionSubject, message));
		// Message 36 carries the profile record inside it, so the snapshot, not the message, goes
		// onto profileSubject.
		addHandler(36, message -> {
			profileSubject.onNext(((ProfileChange) message).snapshot);
			return message;
		});
		addHandler(319, message -> {
			optionLists.onNext((messages.OptionList) message);
			return message;
		});
		addHandler(318, message -> relay(topicSubject, message));
		// Subscribing last means every handler above is registered before the first message is
		// dispatched.
		connection.messages.subscribe(this::onMessage);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> Single<T> send(Message request) {
		// defer makes each subscription build its own answer subject and restamp the same request
		// with a new id, so subscribing twice sends the request twice.
		return Single.defer(() -> {
			SingleSubject<Message> answer = SingleSubject.create();
			request.requestId = lastRequestId.incrementAndGet();
			// The answer is registered before the job is queued, so a reply can find it as soon as
			// the request goes out.
			pending.put(request.requestId, answer);
			connection.execute(base -> Completable.fromAction(() -> {
				if (!base.send(request)) throw new IllegalStateException("Not sent: " + request);
			}), () -> "request " + request);
			// doFinally removes the pending entry when the answer succeeds, fails or is disposed,
			// so an abandoned request does not stay in the map.
			return (Single<T>) answer.doFinally(() -> pending.remove(request.requestId));
		});
	}

	/**
	 * Deletes the signed-in account on the backend. A refusal comes back as a DeleteError that is not
	 * cached; a deletion as a cached result, which tells the caller to clear the local stores.
	 */
	public Single<core.CacheResult<Object>> delete(app.core.DeleteRequest request) {
		// An Ack with a non-empty error already fails the answer in onMessage, so onErrorReturn
		// turns it into a DeleteError with that text; for example "denied" gives
		// CacheResult(false, DeleteError("denied")). Any other answer becomes CacheResult(true,
		// answer). String.valueOf turns a null exception message into "null".
		return send(request).<core.CacheResult<Object>>map(answer -> {
			String error = answer instanceof Ack ? ((Ack) answer).error : "";
			return error.isEmpty() ? new core.CacheResult<>(true, answer) : new core.CacheResult<>(false, new app.core.DeleteError(error));
		}).onErrorReturn(refused -> new core.CacheResult<>(false, new app.core.DeleteError(String.valueOf(refused.getMessage()))));
	}

	public Completable perform(Message request) {
		return send(request).ignoreElement();
	}

	public void addHandler(int messageId, java.util.function.Function<Message, ?> handler) {
		// Duplicates are kept: every handler added for an id runs for each message with that id,
		// in the order added.
		handlers.computeIfAbsent(messageId, id -> new CopyOnWriteArrayList<>()).add(handler);
	}

	public Observable<List<Device>> wallets() {
		return walletLists.map(list -> list.wallets);
	}

	public Observable<Device> selectedWallet() {
		// For each wallet list, emits the first wallet whose accountId equals selectedId, or
		// nothing if none matches. selectedId must be non-null.
		return walletLists.concatMap(list -> Observable.fromIterable(list.wallets)
				.filter(wallet -> list.selectedId.equals(wallet.accountId)).take(1));
	}

	@SuppressWarnings("unchecked")
	public static <T> T relay(Subject<T> subject, Message message) {
		subject.onNext((T) message);
		return (T) message;
	}

	/** Accounts with their pending transactions, as the backend pushes them. */
	public Observable<Sample> samples() {
		return sampleSubject;
	}

	/** Pages of wallet transactions, as asked for with VersionedId. */
	public Observable<SummaryMessage> groupUpdates() {
		return groupSubject;
	}

	public Observable<SessionSnapshot> newSessions() {
		return sessionSubject.filter(session -> !session.removed);
	}

	public Observable<SessionSnapshot> removedSessions() {
		return sessionSubject.filter(session -> session.removed);
	}

	public Observable<ProfileSnapshot> addedProfiles() {
		return profileSubject.filter(profile -> !profile.removed);
	}

	public Observable<ProfileSnapshot> removedProfiles() {
		return profileSubject.filter(profile -> profile.removed);
	}

	/** The passenger's wallets as tags (the same list as wallets()). */
	public Observable<List<Device>> tags() {
		return wallets();
	}

	/** Calls the listener with each message pushed on the topic. */
	public void listen(messages.Topic topic, java.util.function.Function<Message, ?> listener) {
		// Each call adds one more handler for id 318 next to the one feeding topicSubject. topic
		// is compared by reference, and a non-matching message yields null.
		addHandler(318, message -> ((messages.TopicMessage) message).topic == topic ? listener.apply(message) : null);
	}

	/** Where each followed driver is, as topic DRIVER_POSITION pushes it: its id and its fix. */
	public Observable<util.Pair<model.DeviceId, model.Query>> orderMap() {
		return topicSubject.filter(message -> message.topic == messages.Topic.DRIVER_POSITION)
				.map(message -> new util.Pair<>(message.deviceId, new model.Query(message.latitude, message.longitude, message.time)));
	}

	/** The id of the option the backend has selected for the passenger. */
	public Observable<model.DeviceId> currentDevice() {
		// Empty ids are skipped, and repeats of the same id are dropped: lists selecting A, A, B
		// emit A, then B.
		return optionLists.filter(list -> !list.selectedId.isEmpty()).map(list -> new model.DeviceId(list.selectedId)).distinctUntilChanged();
	}

	/** Each option the backend offers, as each list of them arrives. */
	public Observable<model.DeviceSnapshotResponse> deviceStates() {
		return optionLists.concatMap(list -> Observable.fromIterable(list.options));
	}

	public void onMessage(Message message) {
		// A requestId of 0 marks a push. A non-zero id with no pending entry, such as an already
		// answered or disposed request, also falls through to the handlers.
		SingleSubject<Message> answer = message.requestId != 0 ? pending.get(message.requestId) : null;
		if (answer != null) {
			if (message instanceof Ack && !((Ack) message).error.isEmpty()) {
				answer.onError(new IllegalStateException(((Ack) message).error));
			} else {
				answer.onSuccess(message);
			}
			// An answered message is not also passed to the handlers.
			return;
		}
		// Dispatch is by getId: for example, a SessionSnapshot reports 35 and reaches
		// sessionSubject. An id with no handlers is dropped.
		List<java.util.function.Function<Message, ?>> list = handlers.get(message.getId());
		if (list != null) {
			for (java.util.function.Function<Message, ?> handler : list) handler.apply(message);
		}
	}
}
