/*
 * Two ints for an analytics event; toString prints CountParams(2, 5) as "count=2 limit=5".
 */
package app.analytics;

/** Event parameters: a count and its limit. */
public final class CountParams {
	public final int count;
	public final int limit;

	public CountParams(int count, int limit) {
		this.count = count;
		this.limit = limit;
	}

	@Override
	public String toString() {
		return "count=" + count + " limit=" + limit;
	}
}
