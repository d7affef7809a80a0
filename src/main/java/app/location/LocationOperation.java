/*
 * Packages one remote location or activity call as a RemoteCall, chosen by operationType and run
 * when accept receives the connected client and the caller's CompletionSource. Types 0 and 1
 * register a PendingIntent for activity updates. Type 2 registers location updates delivered to a
 * PendingIntent. Every other type asks for the current location. Where a newer service call
 * depends on an advertised feature, accept checks the client's feature list and otherwise builds
 * the older request. Instances of type 5 act as the ListenerOperation that the current-location
 * fallback passes to requestUpdates, exposing a ListenerHolder and completing a CompletionSource.
 */
package app.location;

import android.app.PendingIntent;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;

import app.binder.BaseProxy;
import app.checks.Preconditions;
import app.common.CancelToken;
import app.common.CancelTokenStub;
import app.helpers.AppHelpers;
import app.tasks.CompletionSource;
import app.text.Strings;
import app.util.AppUtils;
import play.services.availability.ListenerHolder;
import play.services.availability.RemoteCall;
import play.services.availability.StatusCallbackStub;

public final class LocationOperation implements RemoteCall, ListenerOperation {
    /**
     * 0, 1 and 2 select their own branch in accept, and any other value takes the default branch;
     * the PendingIntent constructor sets 2 and the listener constructor sets 5.
     */
    public final int operationType;
    /**
     * Its runtime type must match operationType, because accept casts it without checking: for
     * example a LocationRequest for 2, or a ListenerHolder for 5.
     */
    public final Object payload;
    /**
     * A PendingIntent for types 0 to 2 and a CompletionSource for type 5; the default branch only
     * requires it to be non-null.
     */
    public final Object callback;

    /**
     * The caller must pair the operation with payload and callback of the types that branch casts
     * to; a mismatch surfaces as a ClassCastException inside accept.
     */
    public LocationOperation(int operation, Object payload, Object callback) {
        operationType = operation;
        this.payload = payload;
        this.callback = callback;
    }

    public LocationOperation(LocationRequest request, PendingIntent intent) {
        operationType = 2;
        callback = intent;
        payload = request;
    }

    public LocationOperation(ListenerHolder listenerHolder, CompletionSource completionSource) {
        operationType = 5;
        payload = listenerHolder;
        callback = completionSource;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public final ListenerHolder getListenerHolder() {
        // The cast succeeds only when payload holds a ListenerHolder, as it does for instances
        // built by the type-5 constructor.
        return (ListenerHolder) payload;
    }

    @Override
    public final void setListenerHolder(ListenerHolder listenerKey) {
        // The holder is fixed at construction, so any attempt to replace it fails.
        throw new IllegalStateException();
    }

    @Override
    public final void complete() {
        // Resolves the callback's task with a null result; valid only when callback is a
        // CompletionSource, as in the type-5 form.
        Object task = callback;
        ((CompletionSource) task).trySetResult(null);
    }

    @Override
    public final void accept(com.google.android.gms.common.internal.BaseGmsClient client, Object completionSource) {
        
        switch (this.operationType) {
            case 0:
                {
                    // Activity-transition registration: both request and intent are null-checked
                    // before anything is written, then request, intent and status-callback binder
                    // go into the parcel in that order for transaction 72.
                    final com.google.android.gms.location.ActivityTransitionRequest _request = (com.google.android.gms.location.ActivityTransitionRequest) payload;
                    final PendingIntent _pendingIntent = (PendingIntent) callback;
                    final ActivityClient _client = (ActivityClient) client;
                    final CompletionSource _completionSource = (CompletionSource) completionSource;
                    // The caller's CompletionSource reaches the service only wrapped in this
                    // DifficultyLevelDto inside the StatusCallbackStub, and nothing in this branch
                    // completes it directly.
                    final DifficultyLevelDto _listener = new DifficultyLevelDto(_completionSource);
                    Preconditions.checkNotNull(_request, "activityTransitionRequest must be specified.");
                    Preconditions.checkNotNull(_pendingIntent, "PendingIntent must be specified.");
                    final StatusCallbackStub _statusCallback = new StatusCallbackStub(_listener);
                    final BaseProxy _service = (LocationServiceProxy) _client.m();
                    final Parcel _parcel = _service.obtainParcel();
                    ParcelUtils.writeTypedObject(_parcel, _request);
                    ParcelUtils.writeTypedObject(_parcel, _pendingIntent);
                    ParcelUtils.writeStrongBinder(_parcel, _statusCallback);
                    _service.transactOneway(_parcel, 72);
                }
                break;
            case 1:
                {
                    // Same parcel layout as type 0, with a zzb request, its own null-check message
                    // and transaction 70.
                    final com.google.android.gms.location.zzb _request = (com.google.android.gms.location.zzb) payload;
                    final PendingIntent _pendingIntent = (PendingIntent) callback;
                    final ActivityClient _client = (ActivityClient) client;
                    final CompletionSource _completionSource = (CompletionSource) completionSource;
                    final DifficultyLevelDto _listener = new DifficultyLevelDto(_completionSource);
                    Preconditions.checkNotNull(_request, "ActivityRecognitionRequest can't be null.");
                    Preconditions.checkNotNull(_pendingIntent, "PendingIntent must be specified.");
                    final StatusCallbackStub _statusCallback = new StatusCallbackStub(_listener);
                    final BaseProxy _service = (LocationServiceProxy) _client.m();
                    final Parcel _parcel = _service.obtainParcel();
                    ParcelUtils.writeTypedObject(_parcel, _request);
                    ParcelUtils.writeTypedObject(_parcel, _pendingIntent);
                    ParcelUtils.writeStrongBinder(_parcel, _statusCallback);
                    _service.transactOneway(_parcel, 70);
                }
                break;
            case 2:
                {
                    final PendingIntent _pendingIntent = (PendingIntent) callback;
                    final LocationRequest _request = (LocationRequest) payload;
                    final LocationClient _client = (LocationClient) client;
                    final CompletionSource _completionSource = (CompletionSource) completionSource;
                    boolean _isConstraintSupported = false;
                    // The newer registration is used only when the service lists
                    // "location_updates_with_callback" with getVersion() of at least 1; a null array falls
                    // back to the older path.
                    final com.google.android.gms.common.Feature[] _availableFeatures = _client.k();
                    if (_availableFeatures != null) {
                        com.google.android.gms.common.Feature _requiredFeature = null;
                        // The first feature with the matching name wins, and any later entry with
                        // the same name is ignored.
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
                        // Newer path: a LocationUpdateRequest of type 3 that carries only the
                        // PendingIntent is passed with the unmodified request to registerUpdates.
                        final int _day = 3;
                        LocationUpdateRequest _weekday = new LocationUpdateRequest(_day, (IBinder) null, null, _pendingIntent,  null, null);
                        final UpdatesCallbackStub _lastLocationCallback = new UpdatesCallbackStub(null, _completionSource);
                        ((LocationServiceProxy) _client.m()).registerUpdates(_weekday, _request, _lastLocationCallback);
                    } else {
                        final LocationServiceProxy _service = (LocationServiceProxy) _client.m();
                        // Copy of the request with the fastest interval, max delay and max update age normalized
                        final int _priority = _request.getPriority();
                        final long _interval = _request.getIntervalMillis();
                        final long _fastestInterval = _request.getMinUpdateIntervalMillis();
                        final long _maxWait = _request.getMaxUpdateDelayMillis();
                        final long _duration = _request.getDurationMillis();
                        final int _maxUpdates = _request.getMaxUpdates();
                        final float _minDistance = _request.getMinUpdateDistanceMeters();
                        final boolean _waitForAccurate = _request.isWaitForAccurateLocation();
                        final long _maxUpdateAge = _request.getMaxUpdateAgeMillis();
                        final int _granularity = _request.getGranularity();
                        final int _throttle = _request.k;
                        final boolean _bypass = _request.m;
                        final ClientIdentity _identity = _request.o;
                        // The module id is kept only below API 30 and becomes null from API 30 up.
                        final String _moduleId = Build.VERSION.SDK_INT < 30 ? _request.l : null;
                        final long _minInterval;
                        // Example: an interval of 10000 with a fastest interval of 5000 gives
                        // 5000; -1 gives 10000; with priority 105 a fastest interval of 20000
                        // stays 20000 instead of being capped.
                        if (_fastestInterval == -1L) {
                            _minInterval = _interval;
                        } else {
                            _minInterval = _priority != 105 ? Math.min(_fastestInterval, _interval) : _fastestInterval;
                        }
                        // The maximum delay is never below the interval: a maxWait of 0 with an
                        // interval of 10000 gives 10000.
                        final long _maxDelay = Math.max(_maxWait, _interval);
                        // -1 means the maximum update age follows the interval, so it becomes
                        // 10000 in the example above.
                        final long _updateAge = _maxUpdateAge == -1L ? _interval : _maxUpdateAge;
                        // The copy gets its own WorkSource built from the request's n field
                        // instead of sharing that object.
                        final WorkSource _workSource = new WorkSource(_request.n);
                        final LocationRequest _copy = new LocationRequest(_priority, _interval, _minInterval, _maxDelay,
                                Long.MAX_VALUE, _duration, _maxUpdates, _minDistance, _waitForAccurate, _updateAge,
                                _granularity, _throttle, _moduleId, _bypass, _workSource, _identity);
                        // Wrapped with no overrides (null work-source list, all flags false, null
                        // tags and Long.MAX_VALUE for maxUpdateAgeMillis), so the
                        // LocationRequestParcel constructor only re-applies the same
                        // normalization.
                        final LocationRequestParcel _requestParcel = new LocationRequestParcel(_copy, null, false, false, null, false, false, null, Long.MAX_VALUE);
                        final UpdatesListenerStub _params = new UpdatesListenerStub(null, _completionSource);
                        // For example, an intent whose hashCode is 1234 gives the tag
                        // "PendingIntent@1234".
                        final String _tag = Strings.concat("PendingIntent@", _pendingIntent.hashCode());
                        // LocationCallback of type 1 carrying the request parcel, the intent, the
                        // listener stub that holds the caller's CompletionSource, and the tag.
                        final LocationCallback _job = new LocationCallback(1, _requestParcel, null, null, _pendingIntent, _params, _tag);
                        _service.updateLocation(_job);
                    }
                }
                break;
            default:
                {
                    // Reached by every operationType other than 0, 1 and 2; payload must be a CurrentLocationRequest
                    // and callback non-null.
                    final com.google.android.gms.location.CurrentLocationRequest _request = (com.google.android.gms.location.CurrentLocationRequest) payload;
                    // callback is only null-checked here and is not read again in this branch.
                    AppHelpers.requireNonNull(callback);
                    final LocationClient _client = (LocationClient) client;
                    final CompletionSource _completionSource = (CompletionSource) completionSource;
                    boolean _isConstraintSupported = false;
                    final com.google.android.gms.common.Feature[] _availableFeatures = _client.k();
                    if (_availableFeatures != null) {
                        com.google.android.gms.common.Feature _requiredFeature = null;
                        for (com.google.android.gms.common.Feature feature: _availableFeatures) {
                            // As with the update feature, the first entry named
                            // "get_current_location" is the one whose version is checked.
                            boolean _isSameLength = "get_current_location".equals(feature.getName());
                            if (_isSameLength) {
                                _requiredFeature = feature;
                                break;
                            }
                        }
                        // The direct call needs the "get_current_location" entry with getVersion() of at
                        // least 2; otherwise the listener path below is used.
                        if (_requiredFeature != null && _requiredFeature.getVersion() >= 2L) {
                            _isConstraintSupported = true;
                        }
                    }
                    if (_isConstraintSupported) {
                        // Direct path: the request and a CurrentLocationCallback binder wrapping
                        // the caller's CompletionSource are sent with transaction 87, which
                        // returns a reply parcel.
                        final BaseProxy _service = (LocationServiceProxy) _client.m();
                        final CurrentLocationCallback _callback = new CurrentLocationCallback(_completionSource);
                        final Parcel _parcel = _service.obtainParcel();
                        ParcelUtils.writeTypedObject(_parcel, _request);
                        ParcelUtils.writeStrongBinder(_parcel, _callback);
                        final Parcel _reply = _service.transact(_parcel, 87);
                        final IBinder _binder = _reply.readStrongBinder();
                        int _stubId = CancelTokenStub.ID;
                        if (_binder != null) {
                            IInterface _localInterface = _binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                            if (_localInterface instanceof CancelToken) {
                                CancelToken _cancelToken = (CancelToken) _localInterface;
                            }
                        }
                        // The reply is recycled only after its binder has been read, since the
                        // Parcel must not be used after recycle.
                        _reply.recycle();
                    } else {
                        // Older services: request a single update through a listener registration
                        final String _tag = "GetCurrentLocation";
                        final DirectExecutor _s = DirectExecutor.INSTANCE;
                        // The caller's CompletionSource is handed to CurrentLocationListener,
                        // which is registered under the tag "GetCurrentLocation" and runs on
                        // DirectExecutor.
                        final ListenerHolder _listenerHolder = AppUtils.createListenerRegistration(
                                new CurrentLocationListener(_client, _completionSource)
                                , _tag, _s);
                        // Type-5 wrapper that gives requestUpdates the listener holder; its
                        // complete() would resolve the caller's task with null.
                        LocationOperation _wrapper = new LocationOperation(_listenerHolder, _completionSource);
                        // A separate task for the registration itself, whose outcome is forwarded
                        // to the caller's CompletionSource at the end.
                        CompletionSource _completionSource2  = new CompletionSource();
                        // The builder starts from the request's priority with an interval of 0.
                        final com.google.android.gms.location.LocationRequest.Builder _builder = new com.google.android.gms.location.LocationRequest.Builder(_request.getPriority(), 0L);
                        _builder.b(0L);
                        final long _duration = _request.getDurationMillis();
                        // A duration of 0 or below fails here before any registration is made.
                        Preconditions.checkArgument("durationMillis must be greater than 0", _duration > 0L);
                        _builder.setDurationMillis(_duration);
                        final int _granularity = _request.getGranularity();
                        int _checkedGranularity;
                        boolean _isGranularityValid;
                        // Granularity 0, 1 or 2 passes with the value itself; any other value,
                        // such as 5, sets the flag to false and reaches the format check with 5 as
                        // its argument.
                        if (_granularity != 0 && _granularity != 1) {
                            _checkedGranularity = 2;
                            if (_granularity != 2) {
                                _checkedGranularity = _granularity;
                                _isGranularityValid = false;
                            } else {
                                _isGranularityValid = true;
                            }
                        } else {
                            _checkedGranularity = _granularity;
                            _isGranularityValid = true;
                        }
                        Preconditions.checkArgumentFormat(_isGranularityValid, "granularity %d must be a Granularity.GRANULARITY_* constant", _checkedGranularity);
                        _builder.setGranularity(_granularity);
                        final long _maxUpdateAge = _request.getMaxUpdateAgeMillis();
                        // Accepts -1 or any non-negative age, so -5 fails.
                        Preconditions.checkArgument("maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE",
                                _maxUpdateAge == -1L || _maxUpdateAge >= 0L);
                        _builder.setMaxUpdateAgeMillis(_maxUpdateAge);
                        _builder.m = _request.e;
                        _builder.c(_request.f);
                        // The current-location request always waits for an accurate location,
                        // whatever the request says.
                        _builder.setWaitForAccurateLocation(true);
                        final String _moduleId = _request.g;
                        // As in the type-2 fallback, the module id is carried only below API 30.
                        if (Build.VERSION.SDK_INT < 30) {
                            _builder.l = _moduleId;
                        }
                        _builder.n = _request.h;
                        // The registration's result lands in _completionSource2, not in the
                        // caller's task.
                        _client.requestUpdates(_wrapper, _builder.build(), _completionSource2);
                        // The ResultForwarder built on the caller's CompletionSource is attached
                        // to the registration task, so it is notified when registration completes.
                        _completionSource2.task.addOnCompleteListener(new ResultForwarder(_completionSource));
                    }
                }
                break;
        }
    }
}
