package protocol;

/**
 * What the card form hands over to add a card.
 */
public abstract class AddCardInfo {
}
