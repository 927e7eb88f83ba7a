/*
 * A Callable that logs the update found and reports the status the app goes on in.
 */
package platform;

import app.update.AppUpdater;

import java.util.concurrent.Callable;

import versions.UpdateInfo;

/**
 * The outcome of an update check: a required update is UPDATING, an optional one leaves the app
 * UPDATED (it runs on).
 */
public class UpdateCheck implements Callable<AppUpdater.UpdateStatus> {
	public final UpdateInfo info;
	public final AppUpdater updater;
	public final boolean required;

	public UpdateCheck(UpdateInfo info, AppUpdater updater, boolean required) {
		this.info = info;
		this.updater = updater;
		this.required = required;
	}

	@Override
	public AppUpdater.UpdateStatus call() {
		// The log line names the version and says whether the update is required or optional.
		updater.logger.info("Update " + info.versionName + (required ? " required" : " optional"));
		// required true gives UPDATING and false gives UPDATED, so an optional update never holds
		// the app here.
		return required ? AppUpdater.UpdateStatus.UPDATING : AppUpdater.UpdateStatus.UPDATED;
	}
}
