/*
 * The five stages of a trip that TripPresenter switches its panels and texts on.
 */
package app.trip;

public enum TripStage {
    SEARCH, ARRIVED, STARTED, TRANSFERRING, REVIEW_SUMMARY
}
