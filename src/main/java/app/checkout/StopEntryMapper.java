/*
 * Maps each Waypoint to a StopsCommand.Entry, giving every entry the one selected flag fixed at
 * construction, so one mapper marks a whole list alike.
 */
package app.checkout;

import commands.StopsCommand;

import java.util.function.Function;

import waypoints.Waypoint;

/**
 * Turns each Waypoint into a StopsCommand.Entry that carries the same selected flag.
 */
public final class StopEntryMapper implements Function {
    public final boolean selected;

    public StopEntryMapper(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final Object apply(Object value) {
        // The raw Function accepts any Object, so a value that is not a Waypoint throws
        // ClassCastException here.
        Waypoint stop = (Waypoint) value;
        return new StopsCommand.Entry(stop, this.selected);
    }
}
