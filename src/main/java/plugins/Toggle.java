/*
 * Holds an on/off flag and the callback type for its changes.
 */
package plugins;

/**
 * An on/off switch of the plugin host; its listeners hear each change.
 */
public class Toggle {
	public boolean enabled;

	public interface Listener {
		void onStateChanged(boolean isOn);
	}
}
