/*
 * The duration is a boxed Long in milliseconds so that unknown can be null.
 */
package app.protocol;

/** How long until a car arrives (null: unknown). */
public class EtaResponse {
	public final Long durationMillis;

	public EtaResponse(Long durationMillis) {
		this.durationMillis = durationMillis;
	}
}
