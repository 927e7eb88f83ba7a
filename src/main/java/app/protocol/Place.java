package app.protocol;

import data.LocationHistory;

/** An order's pickup place: the locations it was picked from, latest last. */
public class Place extends LocationHistory {
}
