/*
 * An immutable holder of one stored configuration id.
 */
package config;

/**
 * The SDK configuration stored on the device.
 */
public class SdkConfigState {
	public final String configId;

	public SdkConfigState(String configId) {
		this.configId = configId;
	}
}
