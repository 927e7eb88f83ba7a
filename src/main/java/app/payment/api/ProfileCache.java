package app.payment.api;

/** The local record mirror a ProfileStore keeps. */
public interface ProfileCache extends RecordApi {
}
