package y8;

/** Stand-in for Firebase's JSON DataEncoder: encodes an object as a JSON string. */
public class DataEncoder {
	public String encode(Object value) {
		// Gives String.valueOf, not JSON as Firebase's encoder does.
		return String.valueOf(value);
	}
}
