/*
 * The ordinals follow the trip's progress, ending with the paid, unpaid and cancelled finishes and
 * then the review-only REVIEW_SUMMARY.
 */
package domain;

/**
 * The stages of an order, in the order they are reached.
 */
public enum OrderStatus implements app.requests.TripStatus {
	SEARCH,
	ACCEPTED,
	ARRIVED,
	STARTED,
	PAYMENT,
	FINISHED_PAID,
	FINISHED_UNPAID,
	CANCELLED,
	/** The passenger saw the trip's summary (a stage of an order's stage records, never its status). */
	REVIEW_SUMMARY
}
