/*
 * Keeps the passenger's wallet status and selected account in BehaviorSubjects. update pushes both
 * from a backend wallet list, and the observe methods expose the subjects as Observables.
 */
package wallet;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Optional;

/** The passenger's wallet: whether it is active, and its account (empty while there is none). */
public class WalletState {
	/**
	 * BehaviorSubjects replay their latest value, so a new observer gets false and an empty
	 * account until the first update arrives.
	 */
	public final BehaviorSubject<Boolean> status = BehaviorSubject.createDefault(false);
	public final BehaviorSubject<Optional<Object>> account = BehaviorSubject.createDefault(Optional.empty());

	/** The backend's list of the passenger's wallets: active while there is one; the account is the selected one (else the first). */
	public void update(messages.WalletList list) {
		// Example: an empty list sets the status to false and the account to empty; one or more
		// wallets set the status to true.
		status.onNext(!list.wallets.isEmpty());
		// Picks the wallet whose accountId equals the selected id. If none matches, it falls back
		// to the list's first wallet, and an empty list gives an empty account.
		account.onNext(list.wallets.stream().filter(wallet -> wallet.accountId.equals(list.selectedId)).findFirst()
				.or(() -> list.wallets.stream().findFirst()).map(wallet -> (Object) wallet));
	}

	public Observable<Boolean> observeStatus() {
		return status;
	}

	public Observable<Optional<Object>> observeAccounts() {
		return account;
	}
}
