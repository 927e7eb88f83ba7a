/*
 * Tells apart address rows and place rows in point lists; each PointItem stores one.
 */
package model;

/**
 * The kind of a point in a pickup or destination list.
 */
public enum PointType {
	ADDRESS_POINT,
	PLACE_POINT
}
