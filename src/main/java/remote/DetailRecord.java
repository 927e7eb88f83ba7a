package remote;

/**
 * A record with its details.
 */
public class DetailRecord extends BaseRecord {
}
