/*
 * Each constant carries the exact string sent to the service; BEST_GUESS sends "best_guess".
 */
package model;

/**
 * How the directions service predicts travel times in traffic (its traffic_model parameter).
 */
public enum DurationModel {
	BEST_GUESS("best_guess");

	public final String value;

	DurationModel(String value) {
		this.value = value;
	}
}
