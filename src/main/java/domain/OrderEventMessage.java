package domain;

/**
 * An event of an order, as carried by a notification.
 */
public class OrderEventMessage {
}
