package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import app.location.DefaultInfo;
import app.location.DefaultsHolder;
import app.location.LocationCallback;
import app.location.LocationRequestParcel;
import app.location.LocationUpdateRequest;
import app.location.Registry;
import app.location.ServiceInfo;
import app.map.camera.CameraState;
import app.map.search.LatLng;
import app.map.search.MapBounds;
import app.map.search.SearchRequest;
import error.ApiException;
import geo.GeoPoint;
import geo.LatLngBounds;
import geo.LatLngPair;
import holder.BinderHolder;
import holder.IntentHolder;
import provider.BitmapScaler;
import service.AccountRequest;
import service.ClientSettings;
import service.CodeMessage;
import service.ConfigRequest;
import service.FeatureList;
import service.FeatureRecord;
import service.FlagSet;
import service.ResponseBundle;
import service.ServiceResponse;
import util.DiagnosticLog;

import java.util.ArrayList;
import java.util.List;

public final class ParcelCreator
implements Parcelable.Creator {
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    public static void writeToParcel(ClientSettings clientSettings, Parcel parcel, int flags) {
        int start = DiagnosticLog.beginObjectHeader(parcel, 20293);
        int versionCode = clientSettings.versionCode;
        DiagnosticLog.writeHeader(parcel, 1, 4);
        parcel.writeInt(versionCode);
        DiagnosticLog.writeHeader(parcel, 2, 4);
        parcel.writeInt(clientSettings.type);
        DiagnosticLog.writeHeader(parcel, 3, 4);
        parcel.writeInt(clientSettings.sessionId);
        DiagnosticLog.writeString(parcel, 4, clientSettings.packageName);
        DiagnosticLog.writeIBinder(parcel, 5, clientSettings.binder);
        DiagnosticLog.writeTypedArray(parcel, 6, clientSettings.scopes, flags);
        DiagnosticLog.writeBundle(parcel, 7, clientSettings.extras);
        DiagnosticLog.writeParcelable(parcel, 8, clientSettings.account, flags);
        DiagnosticLog.writeTypedArray(parcel, 10, clientSettings.features, flags);
        DiagnosticLog.writeTypedArray(parcel, 11, clientSettings.secondaryFeatures, flags);
        DiagnosticLog.writeHeader(parcel, 12, 4);
        parcel.writeInt(clientSettings.forceRefresh ? 1 : 0);
        DiagnosticLog.writeHeader(parcel, 13, 4);
        parcel.writeInt(clientSettings.timeout);
        int usesDefault = clientSettings.usesDefault ? 1 : 0;
        DiagnosticLog.writeHeader(parcel, 14, 4);
        parcel.writeInt(usesDefault);
        DiagnosticLog.writeString(parcel, 15, clientSettings.tag);
        DiagnosticLog.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            default: {
                int end = BitmapScaler.validateObjectHeader(parcel);
                DefaultInfo defaultInfo = DefaultsHolder.DEFAULT;
                List features = Registry.DEFAULT_LIST;
                int firstValue = 0;
                int secondValue = 0;
                int thirdValue = 0;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                ServiceInfo parent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            BitmapScaler.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\b': {
                            features = BitmapScaler.createTypedList(parcel, header, Feature.CREATOR);
                            break;
                        }
                        case '\u0007': {
                            parent = (ServiceInfo)BitmapScaler.createParcelable(parcel, header, ServiceInfo.CREATOR);
                            break;
                        }
                        case '\u0006': {
                            thirdText = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            thirdValue = BitmapScaler.readInt(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            secondText = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            firstText = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            secondValue = BitmapScaler.readInt(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            firstValue = BitmapScaler.readInt(parcel, header);
                        }
                    }
                }
                BitmapScaler.ensureAtEnd(parcel, end);
                return new ServiceInfo(firstValue, secondValue, firstText, secondText, thirdText, thirdValue, features, parent);
            }
            case 28: {
                int end = BitmapScaler.validateObjectHeader(parcel);
                int operation = 1;
                LocationRequestParcel requestParcel = null;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                PendingIntent pendingIntent = null;
                IBinder thirdBinder = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            BitmapScaler.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\b': {
                            text = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            thirdBinder = BitmapScaler.readIBinder(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            secondBinder = BitmapScaler.readIBinder(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            pendingIntent = (PendingIntent)BitmapScaler.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            firstBinder = BitmapScaler.readIBinder(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            requestParcel = (LocationRequestParcel)BitmapScaler.createParcelable(parcel, header, LocationRequestParcel.CREATOR);
                            break;
                        }
                        case '\u0001': {
                            operation = BitmapScaler.readInt(parcel, header);
                        }
                    }
                }
                BitmapScaler.ensureAtEnd(parcel, end);
                return new LocationCallback(operation, requestParcel, firstBinder, secondBinder, pendingIntent, thirdBinder, text);
            }
            case 27: {
                int end = BitmapScaler.validateObjectHeader(parcel);
                long limit = Long.MAX_VALUE;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                LocationRequest request = null;
                ArrayList codeMessages = null;
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            BitmapScaler.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u000e': {
                            limit = BitmapScaler.readLong(parcel, header);
                            break;
                        }
                        case '\r': {
                            secondText = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\f': {
                            fourthFlag = BitmapScaler.readBoolean(parcel, header);
                            break;
                        }
                        case '\u000b': {
                            thirdFlag = BitmapScaler.readBoolean(parcel, header);
                            break;
                        }
                        case '\n': {
                            firstText = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\t': {
                            secondFlag = BitmapScaler.readBoolean(parcel, header);
                            break;
                        }
                        case '\b': {
                            firstFlag = BitmapScaler.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            codeMessages = BitmapScaler.createTypedList(parcel, header, CodeMessage.CREATOR);
                            break;
                        }
                        case '\u0001': {
                            request = (LocationRequest)BitmapScaler.createParcelable(parcel, header, LocationRequest.CREATOR);
                        }
                    }
                }
                BitmapScaler.ensureAtEnd(parcel, end);
                return new LocationRequestParcel(request, codeMessages, firstFlag, secondFlag, firstText, thirdFlag, fourthFlag, secondText, limit);
            }
            case 26: {
                int end = BitmapScaler.validateObjectHeader(parcel);
                int operation = 0;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                PendingIntent pendingIntent = null;
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            BitmapScaler.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            secondText = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            firstText = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            pendingIntent = (PendingIntent)BitmapScaler.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            secondBinder = BitmapScaler.readIBinder(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            firstBinder = BitmapScaler.readIBinder(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            operation = BitmapScaler.readInt(parcel, header);
                        }
                    }
                }
                BitmapScaler.ensureAtEnd(parcel, end);
                return new LocationUpdateRequest(operation, firstBinder, secondBinder, pendingIntent, firstText, secondText);
            }
            case 25: {
                int end = BitmapScaler.validateObjectHeader(parcel);
                long version = -1L;
                int oldVersion = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            BitmapScaler.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            version = BitmapScaler.readLong(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            oldVersion = BitmapScaler.readInt(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            name = BitmapScaler.createString(parcel, header);
                            break;
                        }
                    }
                }
                BitmapScaler.ensureAtEnd(parcel, end);
                return new Feature(name, oldVersion, version);
            }
            case 24: {
                int end = BitmapScaler.validateObjectHeader(parcel);
                int versionCode = 0;
                int statusCode = 0;
                PendingIntent resolution = null;
                String message = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            BitmapScaler.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            message = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            resolution = (PendingIntent)BitmapScaler.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        case '\u0002': {
                            statusCode = BitmapScaler.readInt(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            versionCode = BitmapScaler.readInt(parcel, header);
                        }
                    }
                }
                BitmapScaler.ensureAtEnd(parcel, end);
                return new ConnectionResult(versionCode, statusCode, resolution, message);
            }
            case 23: {
                int end = BitmapScaler.validateObjectHeader(parcel);
                Scope[] scopes = ClientSettings.DEFAULT_SCOPES;
                Bundle extras = new Bundle();
                Feature[] features = ClientSettings.DEFAULT_FEATURES;
                Feature[] secondaryFeatures = features;
                int versionCode = 0;
                int type = 0;
                int sessionId = 0;
                boolean forceRefresh = false;
                int timeout = 0;
                boolean usesDefault = false;
                String packageName = null;
                IBinder binder = null;
                Account account = null;
                String tag = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            BitmapScaler.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u000f': {
                            tag = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u000e': {
                            usesDefault = BitmapScaler.readBoolean(parcel, header);
                            break;
                        }
                        case '\r': {
                            timeout = BitmapScaler.readInt(parcel, header);
                            break;
                        }
                        case '\f': {
                            forceRefresh = BitmapScaler.readBoolean(parcel, header);
                            break;
                        }
                        case '\u000b': {
                            secondaryFeatures = (Feature[])BitmapScaler.createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        }
                        case '\n': {
                            features = (Feature[])BitmapScaler.createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        }
                        case '\b': {
                            account = (Account)BitmapScaler.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        }
                        case '\u0007': {
                            extras = BitmapScaler.createBundle(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            scopes = (Scope[])BitmapScaler.createTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        }
                        case '\u0005': {
                            binder = BitmapScaler.readIBinder(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            packageName = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            sessionId = BitmapScaler.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            type = BitmapScaler.readInt(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            versionCode = BitmapScaler.readInt(parcel, header);
                        }
                    }
                }
                BitmapScaler.ensureAtEnd(parcel, end);
                return new ClientSettings(versionCode, type, sessionId, packageName, binder, scopes, extras, account, features, secondaryFeatures, forceRefresh, timeout, usesDefault, tag);
            }
            case 22: {
                int end = BitmapScaler.validateObjectHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                int count = 0;
                FlagSet flagSet = null;
                int[] firstValues = null;
                int[] secondValues = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            BitmapScaler.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            secondValues = BitmapScaler.createIntArray(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            count = BitmapScaler.readInt(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            firstValues = BitmapScaler.createIntArray(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            secondFlag = BitmapScaler.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            firstFlag = BitmapScaler.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            flagSet = (FlagSet)BitmapScaler.createParcelable(parcel, header, FlagSet.CREATOR);
                        }
                    }
                }
                BitmapScaler.ensureAtEnd(parcel, end);
                return new ConfigRequest(flagSet, firstFlag, secondFlag, firstValues, count, secondValues);
            }
            case 21: {
                int end = BitmapScaler.validateObjectHeader(parcel);
                int code = 0;
                Bundle bundle = null;
                Feature[] features = null;
                ConfigRequest configRequest = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            BitmapScaler.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            configRequest = (ConfigRequest)BitmapScaler.createParcelable(parcel, header, ConfigRequest.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            code = BitmapScaler.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            features = (Feature[])BitmapScaler.createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        }
                        case '\u0001': {
                            bundle = BitmapScaler.createBundle(parcel, header);
                            break;
                        }
                    }
                }
                BitmapScaler.ensureAtEnd(parcel, end);
                ResponseBundle responseBundle = new ResponseBundle();
                responseBundle.bundle = bundle;
                responseBundle.features = features;
                responseBundle.code = code;
                responseBundle.configRequest = configRequest;
                return responseBundle;
            }
            case 20: {
                int end = BitmapScaler.validateObjectHeader(parcel);
                int version = 0;
                int firstValue = 0;
                int secondValue = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            BitmapScaler.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            secondValue = BitmapScaler.readInt(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            firstValue = BitmapScaler.readInt(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            secondFlag = BitmapScaler.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            firstFlag = BitmapScaler.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            version = BitmapScaler.readInt(parcel, header);
                        }
                    }
                }
                BitmapScaler.ensureAtEnd(parcel, end);
                return new FlagSet(version, firstValue, secondValue, firstFlag, secondFlag);
            }
            case 19: {
                int end = BitmapScaler.validateObjectHeader(parcel);
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                IBinder binder = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            BitmapScaler.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            secondFlag = BitmapScaler.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            firstFlag = BitmapScaler.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            connectionResult = (ConnectionResult)BitmapScaler.createParcelable(parcel, header, ConnectionResult.CREATOR);
                            break;
                        }
                        case '\u0002': {
                            binder = BitmapScaler.readIBinder(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            version = BitmapScaler.readInt(parcel, header);
                        }
                    }
                }
                BitmapScaler.ensureAtEnd(parcel, end);
                return new ServiceResponse(version, binder, connectionResult, firstFlag, secondFlag);
            }
            case 18: {
                int end = BitmapScaler.validateObjectHeader(parcel);
                int version = 0;
                int option = 0;
                Account account = null;
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            BitmapScaler.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            signInAccount = (GoogleSignInAccount)BitmapScaler.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            option = BitmapScaler.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            account = (Account)BitmapScaler.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        }
                        case '\u0001': {
                            version = BitmapScaler.readInt(parcel, header);
                        }
                    }
                }
                BitmapScaler.ensureAtEnd(parcel, end);
                return new AccountRequest(version, account, option, signInAccount);
            }
            case 17: {
                int end = BitmapScaler.validateObjectHeader(parcel);
                long firstTime = 0L;
                long secondTime = 0L;
                int lastValue = -1;
                int firstValue = 0;
                int secondValue = 0;
                int thirdValue = 0;
                int fourthValue = 0;
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            BitmapScaler.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\t': {
                            lastValue = BitmapScaler.readInt(parcel, header);
                            break;
                        }
                        case '\b': {
                            fourthValue = BitmapScaler.readInt(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            secondText = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            firstText = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            secondTime = BitmapScaler.readLong(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            firstTime = BitmapScaler.readLong(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            thirdValue = BitmapScaler.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            secondValue = BitmapScaler.readInt(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            firstValue = BitmapScaler.readInt(parcel, header);
                        }
                    }
                }
                BitmapScaler.ensureAtEnd(parcel, end);
                return new FeatureRecord(firstValue, secondValue, thirdValue, firstTime, secondTime, firstText, secondText, fourthValue, lastValue);
            }
            case 16: {
                int end = BitmapScaler.validateObjectHeader(parcel);
                int version = 0;
                ArrayList records = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            BitmapScaler.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            records = BitmapScaler.createTypedList(parcel, header, FeatureRecord.CREATOR);
                            break;
                        }
                        case '\u0001': {
                            version = BitmapScaler.readInt(parcel, header);
                        }
                    }
                }
                BitmapScaler.ensureAtEnd(parcel, end);
                return new FeatureList(version, records);
            }
            case 15: {
                int end = BitmapScaler.validateObjectHeader(parcel);
                int code = 0;
                String message = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            BitmapScaler.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            message = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            code = BitmapScaler.readInt(parcel, header);
                        }
                    }
                }
                BitmapScaler.ensureAtEnd(parcel, end);
                return new CodeMessage(code, message);
            }
            case 14: {
                int end = BitmapScaler.validateObjectHeader(parcel);
                int versionCode = 0;
                int statusCode = 0;
                String statusMessage = null;
                PendingIntent pendingIntent = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            BitmapScaler.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u03e8': {
                            versionCode = BitmapScaler.readInt(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            connectionResult = (ConnectionResult)BitmapScaler.createParcelable(parcel, header, ConnectionResult.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            pendingIntent = (PendingIntent)BitmapScaler.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        case '\u0002': {
                            statusMessage = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            statusCode = BitmapScaler.readInt(parcel, header);
                        }
                    }
                }
                BitmapScaler.ensureAtEnd(parcel, end);
                return new Status(versionCode, statusCode, statusMessage, pendingIntent, connectionResult);
            }
            case 13: {
                int end = BitmapScaler.validateObjectHeader(parcel);
                int versionCode = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            BitmapScaler.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            scopeUri = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            versionCode = BitmapScaler.readInt(parcel, header);
                        }
                    }
                }
                BitmapScaler.ensureAtEnd(parcel, end);
                return new Scope(versionCode, scopeUri);
            }
            case 12: {
                return new BinderHolder(parcel.readStrongBinder());
            }
            case 11: {
                int end = BitmapScaler.validateObjectHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        BitmapScaler.skipUnknownField(parcel, header);
                        continue;
                    }
                    intent = (Intent)BitmapScaler.createParcelable(parcel, header, Intent.CREATOR);
                }
                BitmapScaler.ensureAtEnd(parcel, end);
                return new IntentHolder(intent);
            }
            case 10: {
                int end = BitmapScaler.validateObjectHeader(parcel);
                long expirationTime = 0L;
                int versionCode = 0;
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                String obfuscatedId = null;
                ArrayList grantedScopes = null;
                String givenName = null;
                String familyName = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            BitmapScaler.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\f': {
                            familyName = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u000b': {
                            givenName = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\n': {
                            grantedScopes = BitmapScaler.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        }
                        case '\t': {
                            obfuscatedId = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\b': {
                            expirationTime = BitmapScaler.readLong(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            serverAuthCode = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            photoUrl = (Uri)BitmapScaler.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        }
                        case '\u0005': {
                            displayName = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            email = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            idToken = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            id = BitmapScaler.createString(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            versionCode = BitmapScaler.readInt(parcel, header);
                        }
                    }
                }
                BitmapScaler.ensureAtEnd(parcel, end);
                return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedId, grantedScopes, givenName, familyName);
            }
            case 9: {
                return new SearchRequest(parcel.readInt() != 0 ? MapBounds.CREATOR.createFromParcel(parcel) : null, parcel.readString(), LatLng.CREATOR.createFromParcel(parcel));
            }
            case 8: {
                return new LatLng(parcel.readDouble(), parcel.readDouble());
            }
            case 7: {
                return new MapBounds(LatLng.CREATOR.createFromParcel(parcel), LatLng.CREATOR.createFromParcel(parcel));
            }
            case 6: {
                return new CameraState(parcel.readParcelable(CameraState.class.getClassLoader()), parcel.readParcelable(CameraState.class.getClassLoader()), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readParcelable(CameraState.class.getClassLoader()));
            }
            case 5: {
                return new LatLngBounds(parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble());
            }
            case 4: {
                return new GeoPoint(parcel.readDouble(), parcel.readDouble());
            }
            case 3: {
                return new LatLngPair(GeoPoint.CREATOR.createFromParcel(parcel), GeoPoint.CREATOR.createFromParcel(parcel));
            }
            case 2: {
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                boolean flag = parcel.readInt() != 0;
                IdentityResponse identityResponse = IdentityResponse.CREATOR.createFromParcel(parcel);
                ArrayList items = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    items = new ArrayList<>(size);
                    for (int index = 0; index != size; ++index) {
                        items.add(parcel.readParcelable(Connected.class.getClassLoader()));
                    }
                }
                return new Connected(first, second, third, flag, identityResponse, items);
            }
            case 1: {
                String first = parcel.readString();
                String second = parcel.readString();
                ArrayList items = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    items = new ArrayList<>(size);
                    for (int index = 0; index != size; ++index) {
                        items.add(parcel.readParcelable(Authorized.class.getClassLoader()));
                    }
                }
                return new Authorized(first, second, items);
            }
            case 0: {
                return new WrappedAuthException((ApiException)parcel.readSerializable());
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            default: {
                return new ServiceInfo[size];
            }
            case 28: {
                return new LocationCallback[size];
            }
            case 27: {
                return new LocationRequestParcel[size];
            }
            case 26: {
                return new LocationUpdateRequest[size];
            }
            case 25: {
                return new Feature[size];
            }
            case 24: {
                return new ConnectionResult[size];
            }
            case 23: {
                return new ClientSettings[size];
            }
            case 22: {
                return new ConfigRequest[size];
            }
            case 21: {
                return new ResponseBundle[size];
            }
            case 20: {
                return new FlagSet[size];
            }
            case 19: {
                return new ServiceResponse[size];
            }
            case 18: {
                return new AccountRequest[size];
            }
            case 17: {
                return new FeatureRecord[size];
            }
            case 16: {
                return new FeatureList[size];
            }
            case 15: {
                return new CodeMessage[size];
            }
            case 14: {
                return new Status[size];
            }
            case 13: {
                return new Scope[size];
            }
            case 12: {
                return new BinderHolder[size];
            }
            case 11: {
                return new IntentHolder[size];
            }
            case 10: {
                return new GoogleSignInAccount[size];
            }
            case 9: {
                return new SearchRequest[size];
            }
            case 8: {
                return new LatLng[size];
            }
            case 7: {
                return new MapBounds[size];
            }
            case 6: {
                return new CameraState[size];
            }
            case 5: {
                return new LatLngBounds[size];
            }
            case 4: {
                return new GeoPoint[size];
            }
            case 3: {
                return new LatLngPair[size];
            }
            case 2: {
                return new Connected[size];
            }
            case 1: {
                return new Authorized[size];
            }
            case 0: 
        }
        return new WrappedAuthException[size];
    }
}
