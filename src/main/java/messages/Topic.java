package messages;

/** The backend's push topics (TopicMessage.topic is the constant's ordinal). */
public enum Topic {
	/** A listed driver has left the radar's area (the item is the driver). */
	RADAR_DRIVER,
	/** Where a listed (nearby) driver is now. */
	DRIVER_POSITION
}
