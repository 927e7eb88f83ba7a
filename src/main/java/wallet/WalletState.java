package wallet;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Optional;

/** The passenger's wallet: whether it is active, and its account (empty while there is none). */
public class WalletState {
	public final BehaviorSubject<Boolean> status = BehaviorSubject.createDefault(false);
	public final BehaviorSubject<Optional<Object>> account = BehaviorSubject.createDefault(Optional.empty());

	public Observable<Boolean> observeStatus() {
		return status;
	}

	public Observable<Optional<Object>> observeAccounts() {
		return account;
	}
}
