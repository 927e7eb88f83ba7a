/*
 * Wraps the device info in a Single and hands it to a DispatchingFunction built around this
 * registry. register yields the Completable that function returns, so nothing runs until the
 * caller subscribes.
 */
package startup;

import app.dispatch.DispatchingFunction;

import device.DeviceRegistry;

import io.reactivex.Completable;
import io.reactivex.Single;

import metadata.DeviceInfo;

import storage.DevicePreferences;

import tracking.TrackingClient;

/**
 * Registers the device with tracking at start-up, unless the same ids were registered before.
 */
public class Bootstrap implements DeviceRegistry {
	public final DevicePreferences storage;
	public final TrackingClient tracker;

	public Bootstrap(DevicePreferences storage, TrackingClient tracker) {
		this.storage = storage;
		this.tracker = tracker;
	}

	public Completable register(DeviceInfo info) {
		// The result of apply is cast to Completable, and a new DispatchingFunction is built on
		// each subscription.
		return Single.just(info).flatMapCompletable(i -> (Completable) new DispatchingFunction((DeviceRegistry) this).apply(i));
	}
}
