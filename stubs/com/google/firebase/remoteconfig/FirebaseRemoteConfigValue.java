// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (not served by any registry).
// One config value, read in the type the caller asks for; the conversions follow the SDK's rules.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    long asLong();

    double asDouble();

    String asString();

    byte[] asByteArray();

    boolean asBoolean();

    int getSource();
}
