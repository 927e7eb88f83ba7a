/*
 * The contract for app parts that are bound to and released from a PluginHost.
 */
package plugins;

import host.PluginHost;

/**
 * A part of the app that runs while it is attached to a host over the app's state S.
 */
public interface Plugin<S, E> {
	void attach(PluginHost<S, E> host);

	void detach(PluginHost<S, E> host);
}
