/*
 * Dispatches broadcasts by kind, casting target as each branch needs. Kind 0 forwards to a
 * BroadcastRegistration, and kind 1 maps power, battery and storage actions to a boolean state.
 * Kind 2 refreshes location settings, kind 3 acts once a push token holder is connected, and other
 * kinds pass an invocation flag on. The two constructors differ only in argument order.
 */
package app.dispatch2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.connectivity.BatteryLevelConstants;
import app.connectivity.PowerActionConstants;
import app.connectivity.PowerStateSource;
import app.connectivity.StorageConstants;
import app.invocation.InvocationStateCallback;
import app.location7.LocationComponentController;
import app.logging.ViewUtils;
import app.messaging.PushTokenHolder;
import app.work.StateManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentUtils;

public final class EventReceiver extends BroadcastReceiver {
    public final int kind;
    public Object target;

    public EventReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            // This kind is the receiver that BroadcastRegistration.register creates.
            case 0:
                ((BroadcastRegistration) this.target).onEvent();
                break;
            case 1:
                PowerStateSource target0 = (PowerStateSource) this.target;
                // The source tracks charging (0), battery level (1) or storage (other) state.
                switch (target0.type) {
                    case 0: {
                        String action0 = intent.getAction();
                        // A null action is ignored, since a switch on a null String would throw.
                        if (action0 == null) {
                            break;
                        }

                        StateManager manager0 = StateManager.getInstance();
                        int tag = PowerActionConstants.TAG;
                        manager0.getClass();

                        // Disconnect and discharging set false, while connect and charging set
                        // true; any other action leaves the state unchanged.
                        switch (action0) {
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                            case "android.os.action.DISCHARGING":
                                target0.setState(Boolean.FALSE);
                                break;
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                            case "android.os.action.CHARGING":
                                target0.setState(Boolean.TRUE);
                                break;
                        }
                        break;
                    }
                    case 1: {
                        if (intent.getAction() == null) {
                            break;
                        }

                        StateManager manager1 = StateManager.getInstance();
                        int tag = BatteryLevelConstants.TAG;
                        intent.getAction();
                        manager1.getClass();

                        String action1 = intent.getAction();
                        if (action1 != null) {
                            // OK actions set true and LOW actions set false, here and in the
                            // storage branch below; other actions are ignored.
                            switch (action1) {
                                case "android.intent.action.BATTERY_OKAY":
                                    target0.setState(Boolean.TRUE);
                                    break;
                                case "android.intent.action.BATTERY_LOW":
                                    target0.setState(Boolean.FALSE);
                                    break;
                            }
                        }
                        break;
                    }
                    default: {
                        if (intent.getAction() == null) {
                            break;
                        }

                        StateManager manager2 = StateManager.getInstance();
                        int tag = StorageConstants.TAG;
                        intent.getAction();
                        manager2.getClass();

                        String action2 = intent.getAction();
                        if (action2 != null) {
                            switch (action2) {
                                case "android.intent.action.DEVICE_STORAGE_LOW":
                                    target0.setState(Boolean.FALSE);
                                    break;
                                case "android.intent.action.DEVICE_STORAGE_OK":
                                    target0.setState(Boolean.TRUE);
                                    break;
                            }
                        }
                        break;
                    }
                }
                break;

            case 2:
                ((LocationComponentController) this.target).checkGpsEnabled();
                LocationComponentController controller = (LocationComponentController) this.target;
                controller.applyLocationSettings(LocationComponentUtils.getLocationComponent2(controller.mapView));
                break;

            case 3:
                PushTokenHolder holder = (PushTokenHolder) this.target;
                // While the holder is not connected, each broadcast is ignored and the receiver
                // stays registered.
                if (holder == null || !holder.isConnected()) {
                    break;
                }

                PushTokenHolder holder1 = (PushTokenHolder) this.target;
                ((FirebaseMessaging) holder1.messaging).getClass();
                // FirebaseMessaging.b is called with 0L and the holder before the receiver removes
                // itself.
                FirebaseMessaging.b(0L, holder1);

                ((PushTokenHolder) this.target).getContext().unregisterReceiver(this);
                // With target cleared, any broadcast still delivered to this receiver stops at the
                // null check above.
                this.target = null;
                break;

            default:
                ViewUtils.logDebug("IBG-Core", "SDK invoked broadcast received");
                // Only broadcasts with extras reach the callback; a missing SDK invoking state
                // extra reads as false.
                if (intent.getExtras() != null) {
                    boolean state = intent.getExtras().getBoolean("SDK invoking state");
                    ((InvocationStateCallback) this.target).onInvokeStateChanged(state);
                }
                break;
        }
    }

    public EventReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
