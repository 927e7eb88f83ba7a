/*
 * Field that adds an image value and a click stream taken from clicks() during construction, after
 * the parent's input subject already exists.
 */
package forms;

import binding.Model;
import binding.Value;

import io.reactivex.Observable;

import java.util.function.Function;

/** A field with an image (avatar) beside its text; clicks is its click stream. */
public class AvatarField extends field.Field {
	public final Value image = new Value(this);
	public final Observable<Object> clicks = clicks();

	public AvatarField(Model model, Function accessor) {
		super(model, accessor);
	}
}
