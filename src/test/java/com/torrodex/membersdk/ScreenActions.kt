package com.torrodex.membersdk

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowLooper

// What the member SDK screen tests do on a screen: find a node by its tag, read its text, type into it,
// tap it, and wait for the backend answer to reach the screen.

fun node(activity: Activity, tag: String): SemanticsNode? =
    semanticsNodes(activity.window.decorView).firstOrNull { tag(it) == tag }

/** The text a node shows, or the value of a text field. */
fun text(node: SemanticsNode): String =
    (node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it) }
        ?: node.config.getOrNull(SemanticsProperties.Text)!!).joinToString("") { it.text }

fun setText(activity: Activity, tag: String, value: String) {
    node(activity, tag)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    ShadowLooper.idleMainLooper()
}

fun click(activity: Activity, tag: String) {
    node(activity, tag)!!.config[SemanticsActions.OnClick].action!!.invoke()
    ShadowLooper.idleMainLooper()
}

/** Runs the main looper until [done] holds, for five seconds at most. */
fun waitFor(done: () -> Boolean) {
    for (attempt in 0 until 50) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(100)
    }
}
