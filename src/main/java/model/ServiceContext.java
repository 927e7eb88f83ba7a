/*
 * Mutable pair of currency code and pickup point; both start null until set.
 */
package model;

/**
 * What the service classes are shown for (the currency and the order's pickup).
 */
public class ServiceContext {
	public String currency;
	public ProfileKey pickup;
}
