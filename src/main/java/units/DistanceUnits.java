/*
 * Picks and describes distance units. forRegion maps a region code to one of two shared instances:
 * METRIC (m, km) or IMPERIAL (yd, mi). format writes a whole number the way the current default
 * locale writes digits. The imperial flag lets callers choose conversions without comparing unit
 * strings.
 */
package units;

import java.util.Locale;

/** The units a region shows distances in: metres/kilometres, or yards/miles when imperial. */
public class DistanceUnits {
	/**
	 * Shared instances, so callers can compare results of forRegion with ==.
	 */
	public static final DistanceUnits METRIC = new DistanceUnits(false, "m", "km");
	public static final DistanceUnits IMPERIAL = new DistanceUnits(true, "yd", "mi");

	public final boolean imperial;
	public final String smallUnit;
	public final String largeUnit;

	public DistanceUnits(boolean imperial, String smallUnit, String largeUnit) {
		this.imperial = imperial;
		this.smallUnit = smallUnit;
		this.largeUnit = largeUnit;
	}

	/** The units of a region (ISO 3166 code): yards and miles in the US, the UK, Liberia and Myanmar. */
	public static DistanceUnits forRegion(String region) {
		// Matching ignores case through Locale.ROOT, so gb also gives IMPERIAL and device locales
		// cannot change the comparison. A null or unknown code gives METRIC.
		return region != null && java.util.Arrays.asList("US", "GB", "LR", "MM").contains(region.toUpperCase(Locale.ROOT)) ? IMPERIAL : METRIC;
	}

	/** A whole amount as the user reads numbers. */
	public String format(long amount) {
		// Reads the default locale on every call and adds no grouping, so 1500 prints as 1500 with
		// that locale's digits.
		return String.format(Locale.getDefault(), "%d", amount);
	}
}
