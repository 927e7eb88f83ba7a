/*
 * accept wraps a DeferredAction for the context and push id in a Completable. Because
 * Completable.fromAction is lazy, the check runs on subscription, not when accept is called.
 */
package push;

import android.content.Context;

import app.dispatch.DeferredAction;

import com.multibrains.core.log.Logger;

import io.reactivex.Completable;

import logging.LoggerFactory;

/**
 * Incoming pushes: one whose id the user already cleared (cleared_notifications) is rejected.
 */
public final class PushNotifications {
	/**
	 * Shared with PushService, which logs rejected pushes through it.
	 */
	public static final Logger logger = LoggerFactory.DEFAULT.getLogger(PushNotifications.class, null);

	private PushNotifications() {
	}

	/** Fails for a push id that was cleared before. */
	public static Completable accept(Context context, String pushId) {
		return Completable.fromAction(new DeferredAction(context, pushId));
	}
}
