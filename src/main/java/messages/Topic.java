package messages;

/** The backend's push topics (TopicMessage.topic is the constant's ordinal). */
public enum Topic {
	/** Where a listed (nearby) driver is now. */
	RADAR_DRIVER
}
