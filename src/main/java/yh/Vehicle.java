/*
 * Immutable car description whose toString joins colour, model and plate.
 */
package yh;

/** The car of an order: model, colour and plate. */
public class Vehicle {
	public final String model;
	public final String color;
	public final String plate;

	public Vehicle(String model, String color, String plate) {
		this.model = model;
		this.color = color;
		this.plate = plate;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (String part : new String[] {color, model, plate}) {
			if (part != null && !part.isEmpty()) {
				// Null or empty parts are skipped, and single spaces separate the rest. For
				// example, colour "red", no model and plate "AB 12" give "red AB 12".
				text.append(text.length() == 0 ? "" : " ").append(part);
			}
		}
		return text.toString();
	}
}
