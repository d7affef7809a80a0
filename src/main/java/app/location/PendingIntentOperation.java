/*
 * Packages one PendingIntent-based remote call as a RemoteCall, chosen by operationType and run
 * when accept receives the client and the caller's CompletionSource. Types 0 and 1 send the intent
 * to an ActivityClient with a status callback. Type 2 removes location updates registered with
 * that intent, using the newer call only when the client advertises the needed feature. Every
 * other type sends the intent alone and then completes the caller's task at once.
 */
package app.location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;

import app.binder.BaseProxy;
import app.checks.Preconditions;
import app.tasks.CompletionSource;
import play.services.availability.RemoteCall;
import play.services.availability.StatusCallbackStub;

public final class PendingIntentOperation implements RemoteCall {
    public final int operationType;
    public final PendingIntent pendingIntent;

    public PendingIntentOperation(int operation, PendingIntent delegate) {
        operationType = operation;
        pendingIntent = delegate;
    }

    @Override
    public final void accept(com.google.android.gms.common.internal.BaseGmsClient client, Object completionSource) {
        // The intent is read once and shared by every branch below.
        final PendingIntent _intent = pendingIntent;
        switch (operationType) {
            case 0:
                {
                    // The intent is null-checked before the parcel is built, then written with the
                    // status-callback binder for transaction 69.
                    final ActivityClient _client = (ActivityClient) client;
                    final CompletionSource _completionSource = (CompletionSource) completionSource;
                    // The caller's CompletionSource reaches the service only inside this wrapper,
                    // and this branch never completes it directly.
                    DifficultyLevelDto _listener = new DifficultyLevelDto(_completionSource);
                    Preconditions.checkNotNull(_intent, "PendingIntent must be specified.");
                    final StatusCallbackStub _removeRequest = new StatusCallbackStub(_listener);
                    final BaseProxy _service = (LocationServiceProxy) _client.getService();
                    final Parcel _parcel = _service.obtainParcel();
                    ParcelUtils.writeTypedObject(_parcel, _intent);
                    ParcelUtils.writeStrongBinder(_parcel, _removeRequest);
                    _service.transactOneway(_parcel, 69);
                }
                break;
            case 1:
                {
                    // Same layout as type 0 with transaction 73, but without the intent's null
                    // check.
                    final ActivityClient _client = (ActivityClient) client;
                    final CompletionSource _completionSource = (CompletionSource) completionSource;
                    DifficultyLevelDto _listener = new DifficultyLevelDto(_completionSource);
                    final StatusCallbackStub _removeRequest = new StatusCallbackStub(_listener);
                    final BaseProxy _service = (LocationServiceProxy) _client.getService();
                    final Parcel _parcel = _service.obtainParcel();
                    ParcelUtils.writeTypedObject(_parcel, _intent);
                    ParcelUtils.writeStrongBinder(_parcel, _removeRequest);
                    _service.transactOneway(_parcel, 73);
                }
                break;
            case 2:
                {
                    final LocationClient _client = (LocationClient) client;
                    final CompletionSource _completionSource = (CompletionSource) completionSource;
                    boolean _isConstraintSupported = false;
                    // Same feature gate as registration: "location_updates_with_callback" with getVersion()
                    // of at least 1 selects the newer call.
                    final com.google.android.gms.common.Feature[] _availableFeatures = _client.getAvailableFeatures();
                    if (_availableFeatures != null) {
                        com.google.android.gms.common.Feature _requiredFeature = null;
                        for (com.google.android.gms.common.Feature feature: _availableFeatures) {
                            if ("location_updates_with_callback".equals(feature.getName())) {
                                _requiredFeature = feature;
                                break;
                            }
                        }
                        if (_requiredFeature != null && _requiredFeature.getVersion() >= 1) {
                            _isConstraintSupported = true;
                        }
                    }
                    if (_isConstraintSupported) {
                        final BaseProxy _service = (LocationServiceProxy) _client.getService();
                        // Newer path: the same type-3 LocationUpdateRequest used for registration,
                        // carrying only the intent, sent with an UpdatesCallbackStub as
                        // transaction 89.
                        final LocationUpdateRequest _weekday = new LocationUpdateRequest(3, (IBinder) null, null, _intent, null, null);
                        final UpdatesCallbackStub _lastLocationCallback = new UpdatesCallbackStub(null, _completionSource);
                        final Parcel _parcel = _service.obtainParcel();
                        ParcelUtils.writeTypedObject(_parcel, _weekday);
                        ParcelUtils.writeStrongBinder(_parcel, _lastLocationCallback);
                        _service.transactOneway(_parcel, 89);
                    } else {
                        final LocationServiceProxy _service = (LocationServiceProxy) _client.getService();
                        final UpdatesListenerStub _params = new UpdatesListenerStub(null, _completionSource);
                        // Older path: a LocationCallback of type 2 that carries only the intent
                        // and the listener stub, whereas registration uses type 1 with a request
                        // parcel and a tag.
                        final LocationCallback _job = new LocationCallback(2, null, null, null, _intent, _params, null);
                        _service.updateLocation(_job);
                    }
                }
                break;
            default:
                {
                 final ActivityClient _client = (ActivityClient) client;
                 final CompletionSource _completionSource = (CompletionSource) completionSource;
                 // The intent must be non-null, because it is the only thing this call writes and
                 // no callback binder is sent.
                 Preconditions.requireNotNull(_intent);
                 final BaseProxy _service = (LocationServiceProxy) _client.getService();
                 final Parcel _parcel = _service.obtainParcel();
                 ParcelUtils.writeTypedObject(_parcel, _intent);
                 _service.transactOneway(_parcel, 6);
                 // The caller's task is resolved with null right after the send, without waiting
                 // for any reply from the service.
                 _completionSource.setResult(null);
                }
                break;
        }
    }
}
