// Stand-in for Firebase Remote Config's ConfigUpdateListenerRegistration (not served by any
// registry): removing it stops the listener from receiving updates.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
