package ce;

/** What a row of the order details shows: a place of the route or an amount; its text is toString(). */
public interface Place {
}
