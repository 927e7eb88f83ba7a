/*
 * Plain price holder: the Money fields start null, and legs starts as an empty list ready to add
 * to.
 */
package app.protocol;

import java.util.ArrayList;
import java.util.List;

import model.Money;

/** An order's price: the fare, extras on top, a deduction (coupon, bonus) and the legs it is made of. */
public class PriceDetails {
	public Money fare;
	public Money extra;
	public Money deduction;
	public List<TripLeg> legs = new ArrayList<>();
}
