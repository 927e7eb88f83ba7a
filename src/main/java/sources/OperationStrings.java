/*
 * Looks up operation labels from Android string resources. Every label method goes through string
 * with its resource id. With a null Context every label is null instead of throwing.
 */
package sources;

import android.content.Context;

import com.multibrains.taxi.passenger.traevaldivia.R;

/** The labels of the operations (options.ToggleOption) the update / operations screen offers. */
public class OperationStrings {
	public final Context context;

	public OperationStrings(Context context) {
		this.context = context;
	}

	public String string(int res) {
		return context == null ? null : context.getString(res);
	}

	public String sendLabel() {
		return string(R.string.operation_send);
	}

	public String completeLabel() {
		return string(R.string.operation_complete);
	}

	public String passwordLabel() {
		return string(R.string.operation_password);
	}

	public String feedbackLabel() {
		return string(R.string.operation_feedback);
	}

	public String dateLabel() {
		return string(R.string.operation_date);
	}

	public String timeLabel() {
		return string(R.string.operation_time);
	}

	public String serverLabel() {
		return string(R.string.operation_server);
	}

	public String debugLabel() {
		return string(R.string.operation_debug);
	}

	public String confirmLabel() {
		// The confirm label reuses the generic dialog OK string rather than an operation resource.
		return string(R.string.dialog_ok);
	}
}
