/*
 * Builds a PriceQuote from the ride's tariff fields and an optional route; when no options are
 * passed, the ride's own options are used.
 */
package pricing;

import domain.PriceQuote;
import domain.QuoteOption;
import domain.Ride;

import entity.CurrencyCode;
import entity.LocationPoint;

import java.util.List;

import model.Money;

/**
 * Prices a ride along a route from its tariff: base fare plus distance and time rates, never
 * below the minimum fare. Without a route only the minimum fare is known.
 */
public final class QuoteCalculator {
	private QuoteCalculator() {
	}

	public static PriceQuote calculate(Ride ride, CurrencyCode currency, LocationPoint route, List<QuoteOption> options) {
		PriceQuote quote = new PriceQuote();
		quote.route = route;
		quote.options = options != null ? options : ride.options;
		long amount = ride.minimumFare;
		if (route != null) {
			// A route that lacks a distance or a duration gives no quote at all, not the minimum
			// fare.
			if (route.distance == null || route.duration == null) {
				return null;
			}
			// The distance rate is divided by 1000 and the time rate by 60 before rounding. For
			// example, a base of 200, plus 5000×30/1000 = 150, plus 600×2/60 = 20, gives 370; it
			// is raised to the minimum if lower.
			long fare = ride.baseFare + Math.round(route.distance * ride.perKilometer / 1000.0)
					+ Math.round(route.duration * ride.perMinute / 60.0);
			amount = Math.max(amount, fare);
		}
		quote.price = new Money(amount, currency);
		return quote;
	}
}
