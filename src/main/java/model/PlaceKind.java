/*
 * Tells apart the two kinds of map marker that a PointItem.Marker carries.
 */
package model;

/**
 * What a map marker shows.
 */
public enum PlaceKind {
	ADDRESS,
	PLACE
}
