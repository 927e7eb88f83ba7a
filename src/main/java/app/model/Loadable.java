/*
 * One mutable flag, false until whoever loads the data sets it.
 */
package app.model;

/** Something that is marked once its data has loaded. */
public class Loadable {
	public boolean loaded;
}
