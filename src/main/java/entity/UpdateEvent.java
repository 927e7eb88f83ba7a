/*
 * Two outcomes: the data changed, or it stayed the same.
 */
package entity;

/**
 * What happened to the app's data.
 */
public enum UpdateEvent {
	UPDATED,
	UNCHANGED
}
