package app.domain;

/** An id of the backend as the trip list reads it (model.DeviceId is the one kind). */
public interface DeviceId extends entity.DeviceId {
}
