package w9;

/** An event's parameters. */
public class h_2 {
	public final android.os.Bundle params;

	public h_2(android.os.Bundle params) {
		this.params = params;
	}
}
