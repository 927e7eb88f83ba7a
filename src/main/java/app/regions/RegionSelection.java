/*
 * Mutable holder; all fields start null, and City carries its own region name.
 */
package app.regions;

/** The region the passenger chose and the city chosen in it. */
public class RegionSelection {
	public String region;
	public City city;

	public static class City {
		public String name;
		public String region;
	}
}
