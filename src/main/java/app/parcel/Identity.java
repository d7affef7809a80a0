/*
 * Carries a user profile of seventeen fields as an immutable value: names, contact details,
 * verification flags, gender, locale, zone, picture and web links. It can be put in an Android
 * Parcel and run through kotlinx.serialization with IdentitySerializer. The direct constructor
 * rejects null for every reference field. The mask constructor is meant for the serializer and
 * puts defaults in place of fields the input lacked: an empty string, Gender.UNSPECIFIED or false.
 * equals, hashCode and toString use every field in declaration order, and writeToParcel emits the
 * fields in that same order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.ParcelableCreator;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class Identity implements Parcelable {
    public static final IdentityCompanion Companion = new IdentityCompanion();
    public static final Parcelable.Creator<Identity> CREATOR = new ParcelableCreator(27);
    public final String name;
    public final String nickname;
    public final String birthdate;
    public final String firstname;
    /**
     * Never null when built by the direct constructor; it becomes UNSPECIFIED when decoding did
     * not see a gender element.
     */
    public final Gender gender;
    public final String language;
    public final String lastname;
    public final String middleName;
    public final String email;
    public final String phoneNumber;
    /**
     * Travels as the element "phone_verified". It is false both when the input says so and when
     * the input omits the key.
     */
    public final boolean phoneVerified;
    public final String picture;
    public final String profile;
    public final boolean emailVerified;
    public final String zoneInfo;
    public final String website;
    public final String preferredUsername;

    // Bits in mask mark the fields that were decoded; missing ones take their defaults.
    public Identity(int mask, String name, String nickname, String birthdate, String firstname, Gender gender, String language, String lastname, String middleName, String email, String phoneNumber, boolean phoneVerified, String picture, String profile, boolean emailVerified, String zoneInfo, String website, String preferredUsername) {
        // One shared empty string serves as the default for every absent string field.
        String empty = "";
        // Bit n (value 1 << n) stands for descriptor element n, in field order: 1 is name, 16 is
        // gender, 1024 is phoneVerified and 65536 is preferredUsername. With all seventeen
        // elements present the mask is 131071.
        if ((mask & 1) == 0) {
            this.name = empty;
        } else {
            this.name = name;
        }
        if ((mask & 2) == 0) {
            this.nickname = empty;
        } else {
            this.nickname = nickname;
        }
        if ((mask & 4) == 0) {
            this.birthdate = empty;
        } else {
            this.birthdate = birthdate;
        }
        if ((mask & 8) == 0) {
            this.firstname = empty;
        } else {
            this.firstname = firstname;
        }
        // Gender alone defaults to an enum constant rather than an empty string, and the
        // serializer treats UNSPECIFIED as the value it may omit.
        if ((mask & 16) == 0) {
            this.gender = Gender.UNSPECIFIED;
        } else {
            this.gender = gender;
        }
        if ((mask & 32) == 0) {
            this.language = empty;
        } else {
            this.language = language;
        }
        if ((mask & 64) == 0) {
            this.lastname = empty;
        } else {
            this.lastname = lastname;
        }
        if ((mask & 128) == 0) {
            this.middleName = empty;
        } else {
            this.middleName = middleName;
        }
        if ((mask & 256) == 0) {
            this.email = empty;
        } else {
            this.email = email;
        }
        if ((mask & 512) == 0) {
            this.phoneNumber = empty;
        } else {
            this.phoneNumber = phoneNumber;
        }
        // Booleans default to false, matching the serializer, which writes them only when true
        // unless the format requests defaults.
        if ((mask & 1024) == 0) {
            this.phoneVerified = false;
        } else {
            this.phoneVerified = phoneVerified;
        }
        if ((mask & 2048) == 0) {
            this.picture = empty;
        } else {
            this.picture = picture;
        }
        if ((mask & 4096) == 0) {
            this.profile = empty;
        } else {
            this.profile = profile;
        }
        if ((mask & 8192) == 0) {
            this.emailVerified = false;
        } else {
            this.emailVerified = emailVerified;
        }
        if ((mask & 16384) == 0) {
            this.zoneInfo = empty;
        } else {
            this.zoneInfo = zoneInfo;
        }
        if ((mask & 32768) == 0) {
            this.website = empty;
        } else {
            this.website = website;
        }
        if ((mask & 65536) == 0) {
            this.preferredUsername = empty;
        } else {
            this.preferredUsername = preferredUsername;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Checks every reference argument for null before any field is assigned, so a null argument
     * throws at once. The two booleans are primitives and need no check.
     */
    public Identity(String name, String nickname, String birthdate, String firstname, Gender gender, String language, String lastname, String middleName, String email, String phoneNumber, boolean phoneVerified, String picture, String profile, boolean emailVerified, String zoneInfo, String website, String preferredUsername) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(birthdate, "birthdate");
        Intrinsics.checkNotNullParameter(firstname, "firstname");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(lastname, "lastname");
        Intrinsics.checkNotNullParameter(middleName, "middleName");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(picture, "picture");
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(zoneInfo, "zoneInfo");
        Intrinsics.checkNotNullParameter(website, "website");
        Intrinsics.checkNotNullParameter(preferredUsername, "preferredUsername");
        this.name = name;
        this.nickname = nickname;
        this.birthdate = birthdate;
        this.firstname = firstname;
        this.gender = gender;
        this.language = language;
        this.lastname = lastname;
        this.middleName = middleName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.phoneVerified = phoneVerified;
        this.picture = picture;
        this.profile = profile;
        this.emailVerified = emailVerified;
        this.zoneInfo = zoneInfo;
        this.website = website;
        this.preferredUsername = preferredUsername;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Identity)) {
            return false;
        }
        Identity other = (Identity) object;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickname, other.nickname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthdate, other.birthdate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstname, other.firstname)) {
            return false;
        }
        if (this.gender != other.gender) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, other.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastname, other.lastname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.middleName, other.middleName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) {
            return false;
        }
        if (this.phoneVerified != other.phoneVerified) {
            return false;
        }
        if (!Intrinsics.areEqual(this.picture, other.picture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profile, other.profile)) {
            return false;
        }
        if (this.emailVerified != other.emailVerified) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zoneInfo, other.zoneInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.website, other.website)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preferredUsername, other.preferredUsername)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as hash = (hash + field) * 31, with the last field
        // added without a final multiplication. With name "a" the first step gives 97 * 31 = 3007,
        // and int overflow simply wraps.
        int hash = this.name.hashCode() * 31;
        int nicknameHash = (this.nickname.hashCode() + hash) * 31;
        int birthdateHash = (this.birthdate.hashCode() + nicknameHash) * 31;
        int firstnameHash = (this.firstname.hashCode() + birthdateHash) * 31;
        int genderHash = (this.gender.hashCode() + firstnameHash) * 31;
        int languageHash = (this.language.hashCode() + genderHash) * 31;
        int lastnameHash = (this.lastname.hashCode() + languageHash) * 31;
        int middleNameHash = (this.middleName.hashCode() + lastnameHash) * 31;
        int emailHash = (this.email.hashCode() + middleNameHash) * 31;
        int phoneNumberHash = (this.phoneNumber.hashCode() + emailHash) * 31;
        // A true flag adds 1 and a false one adds 0 to the running sum before the next
        // multiplication by 31.
        int phoneVerifiedBit = this.phoneVerified ? 1 : 0;
        int phoneVerifiedHash = (phoneNumberHash + phoneVerifiedBit) * 31;
        int pictureHash = (this.picture.hashCode() + phoneVerifiedHash) * 31;
        int profileHash = (this.profile.hashCode() + pictureHash) * 31;
        int emailVerifiedBit = this.emailVerified ? 1 : 0;
        int emailVerifiedHash = (profileHash + emailVerifiedBit) * 31;
        int zoneInfoHash = (this.zoneInfo.hashCode() + emailVerifiedHash) * 31;
        int websiteHash = (this.website.hashCode() + zoneInfoHash) * 31;
        return this.preferredUsername.hashCode() + websiteHash;
    }

    @Override
    public final String toString() {
        // Produces text of the form Identity(name=..., nickname=..., ..., preferredUsername=...),
        // listing every field in declaration order. String.join with an empty separator appends
        // the last value and the closing parenthesis to the builder's text.
        return String.join("", new StringBuilder("Identity(name=").append(this.name).append(", nickname=").append(this.nickname)
                .append(", birthdate=").append(this.birthdate).append(", firstname=").append(this.firstname).append(", gender=").append(this.gender)
                .append(", language=").append(this.language).append(", lastname=").append(this.lastname).append(", middleName=").append(this.middleName)
                .append(", email=").append(this.email).append(", phoneNumber=").append(this.phoneNumber).append(", phoneVerified=").append(this.phoneVerified)
                .append(", picture=").append(this.picture).append(", profile=").append(this.profile).append(", emailVerified=").append(this.emailVerified)
                .append(", zoneInfo=").append(this.zoneInfo).append(", website=").append(this.website).append(", preferredUsername="), this.preferredUsername, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeString(this.nickname);
        parcel.writeString(this.birthdate);
        parcel.writeString(this.firstname);
        // Gender goes in as its constant name, such as "MALE", so reading it back needs a lookup
        // by name. Renaming a Gender constant breaks reading of data written under the old name.
        parcel.writeString(this.gender.name());
        parcel.writeString(this.language);
        parcel.writeString(this.lastname);
        parcel.writeString(this.middleName);
        parcel.writeString(this.email);
        parcel.writeString(this.phoneNumber);
        // Each flag is written as the int 1 or 0, so it must be read back as an int.
        parcel.writeInt(this.phoneVerified ? 1 : 0);
        parcel.writeString(this.picture);
        parcel.writeString(this.profile);
        parcel.writeInt(this.emailVerified ? 1 : 0);
        parcel.writeString(this.zoneInfo);
        parcel.writeString(this.website);
        parcel.writeString(this.preferredUsername);
    }
}
