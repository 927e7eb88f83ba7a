package n8;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Crashlytics' ImmutableList (obfuscated n8.b0_2). */
public class b0_2 {
	public final List<Object> items;

	public b0_2(List<Object> items) {
		this.items = new ArrayList<>(items);
	}
}
