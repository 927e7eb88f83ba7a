package status;

/**
 * Checks a status; its Result is what a check found.
 */
public class StatusChecker {
	/** The outcome of one check. */
	public static class Result {
	}
}
