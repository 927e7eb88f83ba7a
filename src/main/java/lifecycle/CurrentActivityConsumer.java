/*
 * Consumer that overwrites the permission manager's activity field with each incoming Optional.
 */
package lifecycle;

import android.app.Activity;

import app.support.PermissionManager;

import io.reactivex.functions.Consumer;

import java.util.Optional;

/**
 * Keeps the permission manager's activity the current one (null when there is none).
 */
public final class CurrentActivityConsumer implements Consumer<Optional<Activity>> {
	public final PermissionManager manager;

	public CurrentActivityConsumer(PermissionManager manager) {
		this.manager = manager;
	}

	@Override
	public void accept(Optional<Activity> activity) {
		// An empty Optional stores null, so the manager does not keep the last activity once told
		// there is none.
		manager.activity = activity.orElse(null);
	}
}
