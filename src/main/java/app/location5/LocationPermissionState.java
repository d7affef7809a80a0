/*
 * Tracks whether location permissions are granted and either starts a location request or asks the
 * user for permissions. Two Compose derived states are built from LocationPermissionCheck objects
 * that share this instance. requestPermissions maps each permission to its granted flag and tests
 * that map against the minimum level. If the level is met, it asks the LocationChecker for a
 * location. Otherwise it launches the system permission dialog through the state's launcher.
 */
package app.location5;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import app.logging.ViewUtils;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import com.google.accompanist.permissions.MutableMultiplePermissionsState;
import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionStatus;
import kotlin.Unit;
import androidx.compose.runtime.State;
import app.location3.LocationChecker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LocationPermissionState implements LocationPermissions {
    /**
     * Called only when the current grants already meet minimumLevel.
     */
    public final LocationChecker locationPrompt;
    public final PermissionLevel minimumLevel;
    public final MutableMultiplePermissionsState permissionsState;
    public final State hasCoarseLocation;
    public final State hasFineLocation;

    public LocationPermissionState(MutableMultiplePermissionsState multiplePermissionsState, LocationChecker askLocation, PermissionLevel minimumPermissionLevel) {
        Intrinsics.checkNotNullParameter(multiplePermissionsState, "multiplePermissionsState");
        Intrinsics.checkNotNullParameter(askLocation, "askLocation");
        Intrinsics.checkNotNullParameter(minimumPermissionLevel, "minimumPermissionLevel");
        this.permissionsState = multiplePermissionsState;
        this.locationPrompt = askLocation;
        this.minimumLevel = minimumPermissionLevel;
        // Each derived state is recomputed when the permission states it reads change. The check
        // objects differ only by their kind argument.
        this.hasFineLocation = ViewUtils.derivedStateFrom(new LocationPermissionCheck(this, 1));
        this.hasCoarseLocation = ViewUtils.derivedStateFrom(new LocationPermissionCheck(this, 0));
    }

    /**
     * Scans the permission list in order and uses the first entry whose name equals permission.
     * The result is true only when that entry's status is Granted; a name that is not listed, or
     * any other status, gives false.
     */
    public static final boolean isGranted(LocationPermissionState locationPermissionState, MutableMultiplePermissionsState multiplePermissionsState, String permission) {
        Object next;
        // getClass() here only makes a null first argument fail with a NullPointerException.
        locationPermissionState.getClass();
        Iterator iterator = ((Iterable) multiplePermissionsState.getPermissions()).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
            if (Intrinsics.areEqual(((MutablePermissionState) (PermissionState) next).getPermission(), permission)) {
                break;
            }
        }
        PermissionState permissionState = (PermissionState) next;
        if (permissionState != null) {
            MutablePermissionState mutablePermissionState = (MutablePermissionState) permissionState;
            PermissionStatus permissionStatusStatus = mutablePermissionState.getStatus();
            if (permissionStatusStatus != null) {
                return Intrinsics.areEqual(permissionStatusStatus, PermissionStatus.Granted.INSTANCE);
            }
        }
        return false;
    }

    public final void requestPermissions() {
        MutableMultiplePermissionsState multiplePermissionsState = this.permissionsState;
        Iterable permissions = (Iterable) multiplePermissionsState.getPermissions();
        // mapCapacity sizes the map so all entries fit without a rehash, and the map is never
        // smaller than 16. For two permissions, mapCapacity(2) gives 3, which is raised to 16.
        int iGrowCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(permissions, 10));
        Map linkedHashMap = new LinkedHashMap(iGrowCapacity < 16 ? 16 : iGrowCapacity);
        for (PermissionState permissionState : (Iterable<PermissionState>) permissions) {
            MutablePermissionState mutablePermissionState = (MutablePermissionState) permissionState;
            String str = mutablePermissionState.getPermission();
            PermissionStatus permissionStatusStatus = mutablePermissionState.getStatus();
            Intrinsics.checkNotNullParameter(permissionStatusStatus, "<this>");
            linkedHashMap.put(str, Boolean.valueOf(Intrinsics.areEqual(permissionStatusStatus, PermissionStatus.Granted.INSTANCE)));
        }
        Unit unitRequestLocation = null;
        // Example: at level COARSE with only fine location granted, the map is {coarse: false,
        // fine: true}, and the fine entry satisfies the level.
        if (this.minimumLevel.isSatisfiedBy(linkedHashMap)) {
            this.locationPrompt.requestLocation();
            return;
        }
        ActivityResultLauncher activityResultLauncher = multiplePermissionsState.getLauncher$permissions_release();
        if (activityResultLauncher != null) {
            Iterable permissions2 = (Iterable) multiplePermissionsState.getPermissions();
            // The request includes every permission in the state, including ones that are already
            // granted.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(permissions2, 10));
            Iterator it = permissions2.iterator();
            while (it.hasNext()) {
                arrayList.add(((MutablePermissionState) (PermissionState) it.next()).getPermission());
            }
            activityResultLauncher.launch(arrayList.toArray(new String[0]));
            unitRequestLocation = Unit.INSTANCE;
        }
        // unitRequestLocation is still null only when the launcher was null, and that case is
        // reported as an error.
        if (unitRequestLocation == null) {
            throw new IllegalStateException("ActivityResultLauncher cannot be null");
        }
    }
}
