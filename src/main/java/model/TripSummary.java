package model;

/**
 * What the payment view shows as the trip's cost (a model.Money).
 */
public interface TripSummary {
}
