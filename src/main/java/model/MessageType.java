/*
 * Only one kind, LOCATION, is declared.
 */
package model;

/** What a picked place stands for. */
public enum MessageType {
	LOCATION
}
