/*
 * Rebuilds auth states and identity models from a Parcel, picking the model by the kind fixed at
 * construction. createFromParcel reads each model's fields in sequence and uses the private
 * readers for the shared parts. readIdentity reads the seventeen identity fields, readParcelables
 * a flagged list of parcelables, and readIdValueModels a sized list of id-value pairs. Connected
 * embeds an IdentityResponse, and IdentityResponse embeds an Identity and three id-value lists, so
 * the nested reads run inline in the middle of the outer one. newArray returns an array of the
 * same model type for the same kind.
 */
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.WrappedAuthException;
import app.parcel.Anonymous;
import app.parcel.Authorized;
import app.parcel.Connected;
import app.parcel.Gender;
import app.parcel.IdValueModel;
import app.parcel.Identity;
import app.parcel.IdentityPatchModel;
import app.parcel.IdentityResponse;

import java.util.ArrayList;
import java.util.Date;

/**
 * Parcelable.Creator of the auth states and identity models, one kind a model: 0 Anonymous,
 * 1 Authorized, 2 Connected, 26 IdValueModel, 27 Identity, 28 IdentityPatchModel,
 * 29 IdentityResponse. Each reads the fields in the order the model's writeToParcel writes them.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Read by both methods; the two switches list the same kinds, so createFromParcel and newArray
     * agree on the model type.
     */
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                // Kind 0 holds only the wrapped exception, read as a Serializable and cast; a
                // parcel with another class there fails with ClassCastException.
                return new Anonymous((WrappedAuthException) parcel.readSerializable());
            case 1: {
                String token = parcel.readString();
                String idToken = parcel.readString();
                // The list comes last, after both strings. The class loader of Authorized is
                // passed so the classes of its items can be found.
                return new Authorized(token, idToken, readParcelables(parcel, Authorized.class.getClassLoader()));
            }
            case 2: {
                String token = parcel.readString();
                String refreshToken = parcel.readString();
                String idToken = parcel.readString();
                // Booleans travel as ints: any non-zero value reads as true.
                boolean needToCompleteProfile = parcel.readInt() != 0;
                // The nested response is read directly, with no flag before it, so a Connected
                // parcel always carries one.
                IdentityResponse identityResponse = IdentityResponse.CREATOR.createFromParcel(parcel);
                return new Connected(token, refreshToken, idToken, needToCompleteProfile, identityResponse,
                        readParcelables(parcel, Connected.class.getClassLoader()));
            }
            case 26:
                return new IdValueModel(parcel.readString(), parcel.readString());
            case 27:
                return readIdentity(parcel);
            case 28:
                return new IdentityPatchModel((Date) parcel.readSerializable(), Gender.valueOf(parcel.readString()),
                        parcel.readString(), parcel.readString());
            // Every kind other than 0, 1, 2, 26, 27 and 28, kind 29 among them, lands here. It
            // reads an IdentityResponse as sub, identity, roles, identifiers and additional
            // information, then one more string.
            default:
                String sub = parcel.readString();
                Identity identity = readIdentity(parcel);
                ArrayList roles = readIdValueModels(parcel);
                ArrayList identifiers = readIdValueModels(parcel);
                ArrayList additionalInformation = readIdValueModels(parcel);
                return new IdentityResponse(sub, identity, roles, identifiers, additionalInformation, parcel.readString());
        }
    }

    private static Identity readIdentity(Parcel parcel) {
        String name = parcel.readString();
        String nickname = parcel.readString();
        String birthdate = parcel.readString();
        String firstname = parcel.readString();
        // Gender is read by enum name. A null or unknown name makes valueOf throw, so an identity
        // in the parcel has to carry a gender.
        Gender gender = Gender.valueOf(parcel.readString());
        String language = parcel.readString();
        String lastname = parcel.readString();
        String middleName = parcel.readString();
        String email = parcel.readString();
        String phoneNumber = parcel.readString();
        boolean phoneVerified = parcel.readInt() != 0;
        String picture = parcel.readString();
        String profile = parcel.readString();
        boolean emailVerified = parcel.readInt() != 0;
        String zoneInfo = parcel.readString();
        String website = parcel.readString();
        String preferredUsername = parcel.readString();
        return new Identity(name, nickname, birthdate, firstname, gender, language, lastname, middleName, email,
                phoneNumber, phoneVerified, picture, profile, emailVerified, zoneInfo, website, preferredUsername);
    }

    /** A flag, then (when 1) the size and each item as written by writeParcelable; null when 0. */
    private static ArrayList readParcelables(Parcel parcel, ClassLoader classLoader) {
        // Example: the ints 1 and 2 followed by two parcelables give a two-item list. A leading 0
        // gives null and reads nothing more.
        if (parcel.readInt() == 0) {
            return null;
        }
        int size = parcel.readInt();
        ArrayList items = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            items.add(parcel.readParcelable(classLoader));
        }
        return items;
    }

    private static ArrayList readIdValueModels(Parcel parcel) {
        // No presence flag here, so the list is never null. A size of 0 gives an empty list, and a
        // negative size makes the ArrayList constructor throw.
        int size = parcel.readInt();
        ArrayList list = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            list.add(new IdValueModel(parcel.readString(), parcel.readString()));
        }
        return list;
    }

    /**
     * Same kinds as createFromParcel, and the default again gives IdentityResponse arrays.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new Anonymous[size];
            case 1:
                return new Authorized[size];
            case 2:
                return new Connected[size];
            case 26:
                return new IdValueModel[size];
            case 27:
                return new Identity[size];
            case 28:
                return new IdentityPatchModel[size];
            default:
                return new IdentityResponse[size];
        }
    }
}
