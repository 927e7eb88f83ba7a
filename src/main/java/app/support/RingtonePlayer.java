package app.support;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.multibrains.core.log.Logger;

import java.util.HashMap;
import java.util.Map;

import logging.LoggerFactory;
import platform.RingtoneType;

public class RingtonePlayer {
    /**
     * volatile makes a write from one thread visible to readers on other threads.
     */
    public static volatile RingtonePlayer instance;
    public final Logger logger = LoggerFactory
        .factory
        .create(RingtonePlayer.class, null);
    public Map<RingtoneType, Ringtone> ringtones = new HashMap<>();

    public RingtonePlayer(Context context) {

        String packageName = context.getPackageName();

        // RingtoneManager.getRingtone can return null when no ringtone can be created for the URI,
        // so a map value may be null.
        ringtones.put(RingtoneType.INSTANT_BOOKING, RingtoneManager.getRingtone(context, Uri.parse("android.resource://" + packageName + "/raw/asap_booking_long")));
        ringtones.put(RingtoneType.PRE_BOOKING, RingtoneManager.getRingtone(context, Uri.parse("android.resource://" + packageName + "/raw/pre_booking_long")));

        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

}
