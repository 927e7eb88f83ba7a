/*
 * A mutable stop record: the point it stands for and an optional surcharge.
 */
package entity;

import model.Money;
import model.ProfileKey;

/**
 * A stop of the route response; its surcharge (null for none) adds to the fare of a ride ending there.
 */
public class Stop {
	public ProfileKey point;
	public Money surcharge;
}
