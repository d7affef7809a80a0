/*
 * Carries one boolean and acts on it in two ways. run() logs the value and stores it as the
 * screenshot-by-media-projection setting on the UserDataSync singleton. applyMockMode sends the
 * value to a bound service through a parcel transaction, picking one of two transaction codes by
 * what the service reports it supports, and the Completer passed as the callback gets completed in
 * both branches.
 */
package app.core3;

import android.os.Parcel;

import location.ServiceClient;
import location.StubProxy;
import location.ParcelUtils;
import location.ResultHolder;

import binder.BaseProxy;

import app.logging.ViewUtils;

import app.instabug.data.CoreConfig;
import app.instabug.data.UserDataSync;

import app.task2.Action;

import tasks.Completer;

import messages.UpdateMessage;

import requests.Request;

import handlers.MockModeHandler;

public final class MediaProjectionScreenshotToggle implements UpdateMessage, Action, MockModeHandler {
    public static MediaProjectionScreenshotToggle instance;
    public final boolean enabled;

    public MediaProjectionScreenshotToggle(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Both isEnabled overloads return the fixed flag; the Request argument is ignored.
     */
    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean isEnabled(Request request) {
        return this.enabled;
    }

    @Override
    public void applyMockMode(com.google.android.gms.common.internal.BaseGmsClient client, Object callback) {
        boolean enabled = this.enabled;
        ServiceClient serviceClient = (ServiceClient) client;
        Completer completer = (Completer) callback;
        com.google.android.gms.common.Feature feature = null;
        // The client's Feature array is scanned for the callback-based mock-mode feature; a null
        // array counts as unsupported.
        com.google.android.gms.common.Feature[] features = serviceClient.k();
        if (features != null) {
            int length = features.length;
            for (int i = 0; i < length; i++) {
                com.google.android.gms.common.Feature candidate = features[i];
                if ("set_mock_mode_with_callback".equals(candidate.getName())) {
                    feature = candidate;
                    break;
                }
            }
        }
        // Services that support the callback variant complete the task themselves
        if (feature != null && feature.getVersion() >= 1) {
            BaseProxy service = ((StubProxy) serviceClient.m());
            ResultHolder holder = new ResultHolder(null, completer);
            Parcel parcel = service.obtainParcel();
            int marker = ParcelUtils.marker;
            // With version 1 or later, transaction 84 carries the flag plus a ResultHolder
            // wrapping the Completer, and the method returns without completing it here.
            parcel.writeInt(enabled ? 1 : 0);
            ParcelUtils.writeCallback(parcel, holder);
            service.transact(parcel, 84);
            return;
        }
        BaseProxy service = (StubProxy) serviceClient.m();
        Parcel parcel = service.obtainParcel();
        int marker = ParcelUtils.marker;
        parcel.writeInt(enabled ? 1 : 0);
        service.transact(parcel, 12);
        // Transaction 12 carries only the flag and no callback, so the Completer is completed with
        // null right after sending.
        completer.complete(null);
    }

    /**
     * The no-argument constructor fixes the flag to false.
     */
    public MediaProjectionScreenshotToggle() {
        this.enabled = false;
    }

    @Override
    public void run() {
        StringBuilder message = new StringBuilder("setScreenshotByMediaProjectionEnabled: ");
        boolean current = this.enabled;
        message.append(current);
        ViewUtils.logDebug("IBG-BR", message.toString());
        CoreConfig coreConfig = CoreConfig.getInstance();
        boolean value = this.enabled;
        coreConfig.getClass();
        UserDataSync.getInstance().screenshotByMediaProjection = value;
    }
}
