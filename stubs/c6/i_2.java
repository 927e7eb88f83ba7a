package c6;

/** Stand-in for Play services' Task (obfuscated c6.i_2): a finished task holding its result. */
public class i_2 {
	public final Object result;

	public i_2(Object result) {
		this.result = result;
	}
}
