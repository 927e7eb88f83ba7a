/*
 * Names the source of a location fix; of matches names ignoring case, e.g. "gps" gives GPS, and
 * any other string, null included, gives OTHER.
 */
package model;

/**
 * The source that produced a location fix.
 */
public enum ProviderInfo {
	GPS, NETWORK, FUSED, PASSIVE, OTHER;

	public static ProviderInfo of(String name) {
		for (ProviderInfo info : values())
			if (info.name().equalsIgnoreCase(name))
				return info;
		return OTHER;
	}
}
