/*
 * Pairs a raw supplier of a default state with a navigation target. Both are fixed at construction
 * and are not checked.
 */
package app.mapping;

import app.navigation.Destination;

import java.util.function.Supplier;

/**
 * Where the server menu shows: the default state and the target it opens into.
 */
public class Mapping {
	public final Supplier defaultState;
	public final Destination.Target target;

	public Mapping(Supplier defaultState, Destination.Target target) {
		this.defaultState = defaultState;
		this.target = target;
	}
}
