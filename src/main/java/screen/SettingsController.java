/*
 * Holds the stream of settings updates and the currently selected id; SettingsObserver reads
 * selectedId to keep only the updates for that item.
 */
package screen;

import io.reactivex.Observable;

import model.DeviceId;

/**
 * Waits for the settings of the selected item.
 */
public class SettingsController {
	/**
	 * Null until set, and while it is null no update passes the observer.
	 */
	public DeviceId selectedId;
	public Observable<DeviceId> settingsUpdates;

	public SettingsController(Observable<DeviceId> settingsUpdates) {
		this.settingsUpdates = settingsUpdates;
	}
}
