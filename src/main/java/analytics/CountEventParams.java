/*
 * Immutable pair of numbers for an analytics event; toString gives, for example, count=3,step=2
 * for three waypoints logged at step two.
 */
package analytics;

/**
 * Parameters of a counted analytics event: how many waypoints the order has and which step of
 * the order page logged it.
 */
public class CountEventParams {
	public final int count;
	public final int step;

	public CountEventParams(int count, int step) {
		this.count = count;
		this.step = step;
	}

	@Override
	public String toString() {
		return "count=" + count + ",step=" + step;
	}
}
