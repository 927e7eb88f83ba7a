/*
 * Holds the placeholder texts for a stop with no address or one still being resolved, plus the two
 * completion states.
 */
package util;

/** The texts a stop is described with when its address is not known (yet). */
public class StopDetails {
	public final String noAddress;
	public final String resolving;

	public StopDetails(String noAddress, String resolving) {
		this.noAddress = noAddress;
		this.resolving = resolving;
	}

	/** How far a stop's address is known. */
	public enum Completion {
		Complete,
		Resolving
	}
}
