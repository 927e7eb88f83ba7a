/*
 * Plain mutable holder of a wallet card; callers set and read every field directly.
 */
package model;

/** A payment card of the wallet: its id, masked number, brand and balance in minor units. */
public class PaymentCard {
	public DeviceId id;
	public String number;
	public String brand;
	public String title;
	public long balance;
}
