/*
 * Publishes location queries to an EventBus, each wrapped in a LocationEvent, and writes a trace
 * log line first when tracing is enabled.
 */
package tracking;

import model.LocationEvent;
import model.Query;

import com.multibrains.core.log.Logger;

import bus.EventBus;

import java.util.List;

import logging.LoggerFactory;

public class LocationPoster {
    public final Logger logger = LoggerFactory.instance.getLogger(LocationPoster.class, null);
    public final EventBus bus;
    public Query lastLocation;
    /** Posted when no location has been recorded yet (TaskRunnable 3). */
    public Query defaultLocation;
    public Query previousLocation;
    public long lastTime;
    public List<Query> locations;

    public LocationPoster(EventBus bus) {
        this.bus = bus;
    }


    public final void postLocation(Query query) {
        // A null query is ignored: nothing is logged or posted.
        if (query != null) {
            if (logger.isTraceEnabled()) {
                logger.trace("Post location");
            }
            bus.post(new LocationEvent(query));
        }
    }


}
