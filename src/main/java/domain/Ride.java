/*
 * A mutable tariff record: its long fields are all in minor units, alongside the pricing mode and
 * the options priced for the ride.
 */
package domain;

import java.util.List;

/**
 * The ride being ordered and its tariff: amounts in minor units, rates per kilometre and per minute.
 */
public class Ride {
	public FareRule fareRule;
	public PricingMode pricingMode;
	public long baseFare;
	public long perKilometer;
	public long perMinute;
	public long minimumFare;
	public List<QuoteOption> options;
}
