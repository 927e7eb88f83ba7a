/*
 * Shared function constants: INSTANCE returns its input unchanged, and NEW_TREE_MAP ignores its
 * key and returns a new empty TreeMap on each call. KEY reads the first field of a util.Pair. The
 * raw types leave callers to cast the results.
 */
package app.functions;

import java.util.TreeMap;
import java.util.function.Function;

/**
 * Small shared functions: INSTANCE gives its input back, NEW_TREE_MAP makes an empty sorted map.
 */
public final class Identity implements Function<Object, Object> {
	public static final Identity INSTANCE = new Identity();
	@SuppressWarnings("rawtypes")
	public static final Function NEW_TREE_MAP = key -> new TreeMap<>();

	@Override
	public Object apply(Object object) {
		return object;
	}

	/** The key (first) of a Pair. */
	@SuppressWarnings("rawtypes")
	public static final Function KEY = pair -> ((util.Pair) pair).first;
}
