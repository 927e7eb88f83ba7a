/*
 * Shared no-op consumers, raw-typed so that one instance fits any element type; the class cannot
 * be instantiated.
 */
package common;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Consumers that ignore what they get.
 */
public final class Consumers {
	public static final BiConsumer biConsumer = (a, b) -> {
	};
	public static final Consumer IGNORE = a -> {
	};

	private Consumers() {
	}
}
