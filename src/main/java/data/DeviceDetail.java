/*
 * Holds a name and value pair in final fields; neither value is checked for null.
 */
package data;

/**
 * One detail of a driver (e.g. the car's plate), by name.
 */
public class DeviceDetail {
	public final String name;
	public final String value;

	public DeviceDetail(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
