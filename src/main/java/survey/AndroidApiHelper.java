/*
 * Static wrappers around Android API calls. Each one builds an object with fixed arguments or
 * forwards a single call. These classes and methods exist from API level 26, so callers must run
 * on 26 or later.
 */
package survey;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.os.VibrationEffect;

import app.dispatch2.ReadMessage;
import app.ui.defaults.ActionReceiver;
import app.ui.defaults.StatusReceiver;

public abstract class AndroidApiHelper {
    /**
     * 3 is AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK: a short focus request during which other players
     * may keep playing at lower volume.
     */
    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(3);
    }
    
    public static void applyAudioAttributes(AudioFocusRequest.Builder builder, AudioAttributes attributes) {
        builder.setAudioAttributes(attributes);
    }
    
    /**
     * Importance 4 is IMPORTANCE_HIGH, so notifications on this channel can make sound and peek on
     * screen.
     */
    public static NotificationChannel createChannel(String id, String name) {
        return new NotificationChannel(id, name, 4);
    }
    
    /**
     * Importance 3 is IMPORTANCE_DEFAULT, and the channel id is fixed.
     */
    public static NotificationChannel createFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }
    
    /**
     * Importance 2 is IMPORTANCE_LOW, so notifications on this channel make no sound.
     */
    public static NotificationChannel createNavigationChannel() {
        return new NotificationChannel("NAVIGATION_NOTIFICATION_CHANNEL", "Navigation Notifications", 2);
    }
    
    /**
     * Passing null for both sound and attributes leaves the channel silent. The system fixes this
     * setting once the channel is registered, so the call must come before registration.
     */
    public static void silenceChannel(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void doNothing() {
    }
    
    /**
     * -1 is DEFAULT_AMPLITUDE, which lets the device choose the vibration strength.
     */
    public static VibrationEffect createOneShotVibration(long duration) {
        return VibrationEffect.createOneShot(duration, -1);
    }

    /**
     * Flag 4 is RECEIVER_NOT_EXPORTED, so only broadcasts from this app reach the receiver.
     */
    public static void registerBroadcastReceiverAlt(
        Context context, 
        StatusReceiver receiver, 
        IntentFilter filter
    ) {
        context.registerReceiver(receiver, filter, 4);
    }

    /**
     * Same flag as the alternate method, differing only in the receiver type.
     */
    public static void registerBroadcastReceiver(
        Context context, 
        ActionReceiver receiver, 
        IntentFilter filter
    ) {
        context.registerReceiver(receiver, filter, 4);
    }
    
    public static void requireBatteryNotLow(JobInfo.Builder builder, boolean enabled) {
        builder.setRequiresBatteryNotLow(enabled);
    }
    
    public static void requireStorageNotLow(JobInfo.Builder builder, boolean enabled) {
        builder.setRequiresStorageNotLow(enabled);
    }

    /**
     * The started service must call startForeground soon after, or the system stops it.
     */
    public static void startForegroundServiceFromActivity(ReadMessage activity, Intent service) {
        activity.startForegroundService(service);
    }
    
    public static void startForegroundServiceFromContext(Context context, Intent service) {
        context.startForegroundService(service);
    }
}
