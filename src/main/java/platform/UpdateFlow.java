/*
 * Runs Google Play in-app updates and opens store links as reactive calls. checkUpdate first
 * fetches the update info, then starts the flow kind the update type asks for. It then hands the
 * flow's result code, with a foreground or background status, to DispatchingFunction. openStore
 * opens a URL in another app.
 */
package platform;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.dispatch.DispatchingFunction;
import app.update.UpdateService;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import installer.InstallState;

import io.reactivex.Completable;
import io.reactivex.Single;

import updates.UpdateType;

/**
 * The Play in-app update flow: a required update runs the immediate flow, an optional one the
 * flexible flow. The flow's result code and the flow kind (STATUS_*) are mapped to an outcome by
 * DispatchingFunction kind 17; no update on Play, or a failed request, is an error.
 */
public class UpdateFlow implements UpdateService {
	/** The flexible flow goes on downloading in the background. */
	public static final int STATUS_BACKGROUND = 128;
	/** The immediate flow installs in the foreground. */
	public static final int STATUS_FOREGROUND = 256;

	public final Activity activity;
	public final AppUpdateManager manager;

	public UpdateFlow(Activity activity, AppUpdateManager manager) {
		this.activity = activity;
		this.manager = manager;
	}

	@Override
	public Single<Outcome> checkUpdate(UpdateType type) {
		// REQUIRED maps to IMMEDIATE with STATUS_FOREGROUND (256); any other type maps to FLEXIBLE
		// with STATUS_BACKGROUND (128).
		int appUpdateType = type == UpdateType.REQUIRED ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
		int status = type == UpdateType.REQUIRED ? STATUS_FOREGROUND : STATUS_BACKGROUND;
		return fromTask(manager.getAppUpdateInfo())
				.flatMap(info -> {
					// Stops with ERROR_ON_REQUEST unless Play reports an available update that
					// allows this flow type; the flow is then never started.
					if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE || !info.isUpdateTypeAllowed(appUpdateType)) {
						return Single.error(ERROR_ON_REQUEST);
					}
					// The flow's task yields the activity result code, which is paired with status
					// below.
					return fromTask(manager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(appUpdateType)));
				})
				.map(resultCode -> new InstallState(resultCode, status))
				.map(new DispatchingFunction(this));
	}

	@Override
	public Completable openStore(String url) {
		// Runs only on subscribe; a URL that no activity can open makes startActivity throw, and
		// fromAction delivers that as an error.
		return Completable.fromAction(() -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
	}

	static <T> Single<T> fromTask(Task<T> task) {
		// Task success becomes onSuccess and task failure onError; the Single does nothing until
		// it is subscribed.
		return Single.create(emitter -> task
				.addOnSuccessListener(emitter::onSuccess)
				.addOnFailureListener(emitter::onError));
	}
}
