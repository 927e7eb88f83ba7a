package y8;

/** Stand-in for Firebase's JSON DataEncoder (obfuscated y8.a_2): h encodes an object as a JSON string. */
public class a_2 {
	public String h(Object value) {
		return String.valueOf(value);
	}
}
