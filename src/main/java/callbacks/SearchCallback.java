/*
 * Used as a per-notification callback: each item or error pushes false into the repository's
 * loading subject, and completion is ignored.
 */
package callbacks;

import app.search.SearchRepository;

import io.reactivex.Notification;
import io.reactivex.functions.Consumer;

/**
 * Ends the search's loading state as soon as results (or an error) arrive, not only when the
 * search stream ends.
 */
public final class SearchCallback implements Consumer<Notification<?>> {
	public final SearchRepository repository;

	public SearchCallback(SearchRepository repository) {
		this.repository = repository;
	}

	@Override
	public void accept(Notification<?> notification) {
		// A stream that completes without items or error leaves loading untouched.
		if (notification.isOnNext() || notification.isOnError())
			repository.loading.onNext(false);
	}
}
