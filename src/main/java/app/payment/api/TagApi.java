package app.payment.api;

/** The device list a TagCoordinator follows. */
public interface TagApi extends TagListApi {
}
