package app.payment.api;

/** The cached message list a MessageQueue starts from. */
public interface MessageApi extends CachedListApi {
}
