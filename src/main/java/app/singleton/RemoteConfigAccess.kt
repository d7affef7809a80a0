package app.singleton

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig

/** The app's remote config instance, read by the config value readers and the BFF base-URL lookup. */
fun getCrashReporter(): FirebaseRemoteConfig = Firebase.remoteConfig
