/*
 * Immutable; toString gives the logged form, so EventParam("Home", 1) prints as "{name=Home,
 * code=1}".
 */
package app.analytics;

/**
 * The parameters of an analytics event that names its subject (a menu item, a trip state) and its
 * code.
 */
public class EventParam {
	public final String name;
	public final int code;

	public EventParam(String name, int code) {
		this.name = name;
		this.code = code;
	}

	@Override
	public String toString() {
		return "{name=" + name + ", code=" + code + "}";
	}
}
