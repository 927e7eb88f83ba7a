/*
 * Checks each value in order. An error for a CompletableSubject owner ends that subject, a
 * SummaryMessage adds to the owner's count, and any other error is logged. Values of other kinds
 * are dropped.
 */
package handlers;

import com.multibrains.core.log.Logger;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.CompletableSubject;

import java.util.Map;

import logging.LoggerFactory;

import messages.SummaryMessage;

import model.DeviceId;

/**
 * Hands a value on: to a waiting CompletableSubject an error ends it; for an owner whose public
 * counts map numbers the pages it asked for, each page received counts one more for its account;
 * any other error is logged under the owner's class.
 */
public final class ForwardingHandler implements Consumer<Object> {
	public final Object owner;
	public final Logger logger;

	public ForwardingHandler(Object owner) {
		this.owner = owner;
		// With no owner, the logger is named for this class.
		this.logger = LoggerFactory.INSTANCE.getLogger(owner != null ? owner.getClass() : ForwardingHandler.class, null);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void accept(Object value) throws Exception {
		if (owner instanceof CompletableSubject && value instanceof Throwable) {
			((CompletableSubject) owner).onError((Throwable) value);
		} else if (value instanceof SummaryMessage) {
			// Read by reflection on every message. An owner with no public counts field makes
			// getField throw, and accept passes that on.
			Map<DeviceId, Long> counts = (Map<DeviceId, Long>) owner.getClass().getField("counts").get(owner);
			synchronized (counts) {
				// Locked on the map itself. A device seen for the first time gets 1, and each
				// later page adds 1.
				counts.merge(((SummaryMessage) value).deviceId, 1L, Long::sum);
			}
		} else if (value instanceof Throwable) {
			logger.error((Throwable) value);
		}
	}
}
