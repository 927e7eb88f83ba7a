package he;

import java.util.List;
import java.util.Optional;

/** An optional value with a list beside it. */
public class a_2 {
	public final Optional value;
	public final List items;

	public a_2(Optional value, List items) {
		this.value = value;
		this.items = items;
	}
}
