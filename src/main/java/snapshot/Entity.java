/*
 * Pairs a card's fixed id and title with a credits list that starts empty and is filled by callers
 * after construction.
 */
package snapshot;

import model.DeviceId;

/**
 * A card in an account's card order: its id and its title.
 */
public class Entity {
	public final DeviceId id;
	public final String title;
	/** The entity's credits toward tariffs. */
	public final java.util.List<model.Credit> credits = new java.util.ArrayList<>();

	public Entity(DeviceId id, String title) {
		this.id = id;
		this.title = title;
	}
}
