package service;

import io.reactivex.Single;

import request.DeviceRequest;

/** The backend's payment calls the payment screens make. */
public interface PaymentService {
	/** Sends a card request; the answer comes when the backend has taken it. */
	Single<Object> send(DeviceRequest request);
}
