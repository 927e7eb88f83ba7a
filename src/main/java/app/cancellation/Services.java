/*
 * Bundles the trip and data services that the cancel use case works with, together with a logger
 * named after this class.
 */
package app.cancellation;

import app.data.DataService;
import app.trip.TripService;

import com.multibrains.core.log.Logger;

import logging.LoggerFactory;

/** The cancel use case's services: the trip service (the backend) and the data service (the order's source). */
public class Services {
	/**
	 * Each Services instance asks LoggerFactory.INSTANCE for its own logger when it is built.
	 */
	public final Logger log = LoggerFactory.INSTANCE.getLogger(Services.class, null);
	public final TripService tripService;
	public final DataService dataService;

	public Services(TripService tripService, DataService dataService) {
		this.tripService = tripService;
		this.dataService = dataService;
	}
}
