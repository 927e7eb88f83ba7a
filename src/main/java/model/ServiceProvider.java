/*
 * Lists the configurable service providers; FIREBASE is the only constant.
 */
package model;

/** A provider of services the app can be configured with. */
public enum ServiceProvider {
	FIREBASE
}
