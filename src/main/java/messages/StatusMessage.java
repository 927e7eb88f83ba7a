/*
 * Type only aliases Option.Kind constants; interface fields are implicitly public, static and
 * final.
 */
package messages;

import criteria.Option;

/**
 * The status screen's messages are criteria.Option messages (built by
 * routes.BiFunctionDispatcher kind 3); Type names their kinds.
 */
public interface StatusMessage {
	interface Type {
		Option.Kind SHOW_STATUS = Option.Kind.SHOW_STATUS;
	}
}
