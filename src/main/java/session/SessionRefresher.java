/*
 * A single refresh call, whose Completable ends when the renewal succeeds or fails.
 */
package session;

import io.reactivex.Completable;

/**
 * Renews the session after its token was refreshed.
 */
public interface SessionRefresher {
	Completable refresh();
}
