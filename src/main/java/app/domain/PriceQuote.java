package app.domain;

/**
 * The price of a ride of one service type (the same quote as domain.PriceQuote).
 */
public class PriceQuote extends domain.PriceQuote {
}
