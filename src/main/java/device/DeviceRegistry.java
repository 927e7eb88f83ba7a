package device;

/**
 * Registers this device (its installation and tracking ids) with the backend's tracking.
 */
public interface DeviceRegistry {
}
