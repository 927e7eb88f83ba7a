/*
 * Stores one subscription object in a public field that setSubscription overwrites.
 */
package streams;

/** Holds a subscription while the app is in the foreground. */
public class AppToBackForegroundDetector {
	public Object subscription;

	public void setSubscription(Object subscription) {
		this.subscription = subscription;
	}
}
