/*
 * Attaches every plugin at construction and tracks the active ones in activation order, each with
 * a flag. It publishes whether any plugin is active, and the subject starts at false, so a new
 * subscriber learns the current state at once.
 */
package host;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import plugins.Plugin;
import plugins.Toggle;
import storage.SettingsStore;

/**
 * Runs plugins over the app's state. The host is active while at least one plugin asks for it;
 * activeChanges tells when that changes. Plugins report their events on events.
 */
public class PluginHost<S, E> {
	public final SettingsStore settings;
	public final S state;
	public final Set<Toggle.Listener> toggleListeners = new LinkedHashSet<>();
	public final Toggle toggleState = new Toggle();
	public final Map<Plugin<S, E>, Boolean> activePlugins = new LinkedHashMap<>();
	public final BehaviorSubject<Boolean> activeChanges = BehaviorSubject.createDefault(false);
	public final PublishSubject<E> events = PublishSubject.create();

	public PluginHost(SettingsStore settings, S state, List<Plugin<S, E>> plugins) {
		this.settings = settings;
		this.state = state;
		for (Plugin<S, E> plugin : plugins) {
			// Each plugin gets this host, which already holds settings and state, so it may
			// activate itself right away.
			plugin.attach(this);
		}
	}

	public void activate(Plugin<S, E> plugin, boolean flagged) {
		// Activating again only updates the flag and keeps the plugin's place in the order.
		activePlugins.put(plugin, flagged);
		// Emits only on the change from none active to some active; a second activation sends
		// nothing.
		if (!activeChanges.getValue()) {
			activeChanges.onNext(true);
		}
	}

	public void deactivate(Plugin<S, E> plugin) {
		activePlugins.remove(plugin);
		// Emits false only when the last active plugin is removed.
		if (activePlugins.isEmpty() && activeChanges.getValue()) {
			activeChanges.onNext(false);
		}
	}
}
