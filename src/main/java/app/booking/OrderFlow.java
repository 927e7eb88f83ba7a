package app.booking;

import flows.Flow;

/** The home screen's current booking flow. */
public interface OrderFlow extends Flow {
}
