package settings;

/** The session's stores as the payment screen reads them: n is the payment settings. */
public class SessionStore {
	public final PaymentSettings n;

	public SessionStore(PaymentSettings n) {
		this.n = n;
	}
}
