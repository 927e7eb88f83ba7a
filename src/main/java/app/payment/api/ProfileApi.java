package app.payment.api;

/** The record add/remove streams a ProfileStore follows. */
public interface ProfileApi extends RecordStreamApi {
}
