/*
 * Pairs an Activity with a replaceable listener that takes info, message, warning and error
 * strings and a dismiss call; nothing shown here calls it.
 */
package app.photo;

import android.app.Activity;

public final class PickerHost {

    public final Activity activity;
    public PickerListener listener;

    public PickerHost(Activity activity) {

        this.activity = activity;
    }

    public interface PickerListener {

        void showInfo(String message);
        void showMessage(String message);
        void showWarning(String message);
        void showError(String message);
        void dismiss();
    }
}
