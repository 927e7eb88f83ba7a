/*
 * A broadcast receiver that, once registered, tells every screen on the navigator's stack that the
 * time zone changed.
 */
package app.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import actor.Navigator;

import app.screens.OrderViewModel;

import java.util.ArrayList;

/**
 * Hands the system's time-zone changes to the open screens (OrderViewModel.onTimezoneChanged).
 */
public class SystemMonitor extends BroadcastReceiver {
	public enum TimezoneEvent {
		TIMEZONE
	}

	/** A change of the device's state that screens react to. */
	public enum Change {
		LOCATION_PROVIDERS, NETWORK_CONNECTION_CHANGED
	}

	public final Navigator navigator;

	public SystemMonitor(Navigator navigator) {
		this.navigator = navigator;
	}

	public void register(Context context) {
		// Nothing arrives until register is called with a Context.
		context.registerReceiver(this, new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Iterates over a copy, so a screen that opens or closes screens while handling the event
		// does not disturb the loop. The intent's action is not checked: every received broadcast
		// counts as a zone change.
		for (OrderViewModel<?, ?, ?> screen : new ArrayList<>(navigator.stack)) {
			screen.onTimezoneChanged(TimezoneEvent.TIMEZONE);
		}
	}
}
