package fe;

import java.util.Optional;

/** A pair of optional states compared by FunctionDispatcher's BiPredicate: m (a list) and n. */
public class g_2 {
	public final Object m;
	public final Object n;

	public g_2(Optional m, Optional n) {
		this.m = m.orElse(null);
		this.n = n.orElse(null);
	}
}
