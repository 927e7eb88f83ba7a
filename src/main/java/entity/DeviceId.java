package entity;

/** An id of the backend as the trip list rows hold it (model.DeviceId is the one kind). */
public interface DeviceId {
}
