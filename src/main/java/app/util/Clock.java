package app.util;

/** The wall clock (util.Clock) under the name the trip screens use. */
public class Clock extends util.Clock {
}
