/*
 * Holds the shared SubscriptionTracker gateway, the Repository and a Logger obtained for this
 * class. The tracker and repository are set once in the constructor and exposed as public final
 * fields.
 */
package app.services;

import app.sync2.SubscriptionTracker;

import com.multibrains.core.log.Logger;

import data.Repository;

import logging.LoggerFactory;

public class Services {

	public final Logger log = LoggerFactory.INSTANCE.getLogger(Services.class, null);

	public final SubscriptionTracker gateway;
	public final Repository repository;

	public Services(SubscriptionTracker gateway, Repository repository) {
		this.gateway = gateway;
		this.repository = repository;
	}
}
