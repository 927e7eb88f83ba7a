package order;

/**
 * An order as shown to the user.
 */
public class OrderInfo {
}
