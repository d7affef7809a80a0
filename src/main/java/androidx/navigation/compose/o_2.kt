/*
 * A saver function that packs a NavHostController's state into a Bundle under fixed string keys:
 * the back queue as NavBackStackEntryState parcelables, the destination-to-back-stack-id map, the
 * saved back stack states for each id, and the deep-link flag. The bundle is created only when
 * some section has data, so a controller with nothing to save yields null.
 */
package androidx.navigation.compose

import android.os.Bundle
import android.os.Parcelable

import kotlin.jvm.internal.Lambda

import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavHostController

import androidx.compose.runtime.saveable.SaverScope

object o_2 : Lambda<Bundle?>(2), Function2<SaverScope, NavHostController, Bundle?> {

    override fun invoke(
        p1: SaverScope,
        p2: NavHostController
    ): Bundle? {
        val navigatorNameList = ArrayList<String>()
        val navigatorState = Bundle()
        // no navigator contributes saved state here, so the name list stays empty
        for ((name, navigator) in p2.navigatorProvider.navigators.toMap()) {
        }
        // This stays null until the first non-empty section creates it; each later section then
        // writes into the same bundle.
        var navControllerState: Bundle? = null
        if (navigatorNameList.isNotEmpty()) {
            navControllerState = Bundle()
            navigatorState.putStringArrayList(
                "android-support-nav:controller:navigatorState:names",
                navigatorNameList
            )
            navControllerState.putBundle("android-support-nav:controller:navigatorState", navigatorState)
        }
        if (p2.backQueue.isNotEmpty()) {
            if (navControllerState == null) {
                navControllerState = Bundle()
            }
            // Each entry becomes one NavBackStackEntryState at the same index it has in the back
            // queue.
            val backStack =
                arrayOfNulls<Parcelable>(p2.backQueue.size)
            p2.backQueue.forEachIndexed { index, entry ->
                backStack[index] = NavBackStackEntryState(entry)
            }

            navControllerState.putParcelableArray(
                "android-support-nav:controller:backStack",
                backStack
            )
        }
        if (p2.backStackMap.isNotEmpty()) {
            if (navControllerState == null) {
                navControllerState = Bundle()
            }
            // The map is split into two parallel sequences paired by index, in the map's iteration
            // order: {5→"a", 7→"b"} gives [5, 7] and ["a", "b"].
            val backStackDestIds = IntArray(p2.backStackMap.size)
            val backStackIds = ArrayList<String>()
            var index = 0
            for ((id, backStackId) in p2.backStackMap) {
                backStackDestIds[index++] = id
                backStackIds.add(backStackId)
            }
            navControllerState.putIntArray(
                "android-support-nav:controller:backStackDestIds",
                backStackDestIds
            )
            navControllerState.putStringArrayList(
                "android-support-nav:controller:backStackIds",
                backStackIds
            )
        }
        if (p2.backStackStates.isNotEmpty()) {
            if (navControllerState == null) {
                navControllerState = Bundle()
            }
            // Each id's states go under the shared prefix plus that id, so id "x" is stored under
            // "…backStackStates:x"; the id list written afterwards lets a reader rebuild those
            // keys.
            val backStackStates = ArrayList<String>()
            for ((backStackId, states) in p2.backStackStates) {
                backStackStates.add(backStackId)
                val parcelableArray = arrayOfNulls<Parcelable>(
                    states.size
                )
                states.forEachIndexed { index, state ->
                    parcelableArray[index] = state
                }
                navControllerState.putParcelableArray(
                    StringBuilder().apply {
                        append("android-support-nav:controller:backStackStates:")
                        append(backStackId)
                    }.toString(),
                    parcelableArray
                )
            }
            navControllerState.putStringArrayList(
                "android-support-nav:controller:backStackStates",
                backStackStates
            )
        }
        // The flag is written only when true, so a missing key stands for false.
        if (p2.deepLinkHandled) {
            if (navControllerState == null) {
                navControllerState = Bundle()
            }
            navControllerState.putBoolean(
                "android-support-nav:controller:deepLinkHandled",
                p2.deepLinkHandled
            )
        }

        return navControllerState

    }
}
