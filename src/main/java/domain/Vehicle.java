/*
 * A mutable vehicle type record: its group's id and name, and two availability flags.
 */
package domain;

/**
 * A vehicle type offered in the region and the group it is listed under.
 */
public class Vehicle {
	public String groupId;
	public String groupName;
	public boolean carEnabled;
	public boolean rentalEnabled;
}
