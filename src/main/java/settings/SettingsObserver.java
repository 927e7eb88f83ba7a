/*
 * A filter for settings updates that passes only the ids equal to the controller's selectedId.
 */
package settings;

import io.reactivex.functions.Predicate;

import model.DeviceId;

import screen.SettingsController;

/**
 * Passes the updates of the controller's selected item.
 */
public class SettingsObserver implements Predicate<DeviceId> {
	public final SettingsController controller;

	public SettingsObserver(SettingsController controller) {
		this.controller = controller;
	}

	@Override
	public boolean test(DeviceId id) {
		// selectedId is read on each test, so a change of selection takes effect at once; while
		// the selection is null nothing passes.
		return id.equals(controller.selectedId);
	}
}
