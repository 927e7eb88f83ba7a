/*
 * Identifies a tariff by its id alone; equals and hashCode both use only id, so two tariffs with
 * the same id act as one key in sets and maps.
 */
package model;

/**
 * A tariff an order may be paid under (matched against the offers' tariffs).
 */
public class PaymentTariff {
	public final long id;

	public PaymentTariff(long id) {
		this.id = id;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof PaymentTariff && id == ((PaymentTariff) o).id;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(id);
	}
}
