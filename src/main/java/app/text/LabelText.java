package app.text;

/** A value with its unit ("5" "min"). */
public class LabelText {
	public final String value;
	public final String unit;

	public LabelText(String value, String unit) {
		this.value = value;
		this.unit = unit;
	}

	@Override
	public String toString() {
		// Without a unit only the value shows: ("5", "min") gives "5 min" and ("5", null) gives
		// "5".
		return unit == null ? value : value + " " + unit;
	}
}
