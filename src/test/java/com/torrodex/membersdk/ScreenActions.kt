package com.torrodex.membersdk

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// What the member SDK screen tests do on a screen: find a node by its tag, read its text, type into it,
// tap it, wait for the backend answer to reach the screen, and edit a copy of the backend stand-in's seed.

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

/** Runs the main looper until [done] holds, for ten seconds at most. */
fun waitFor(done: () -> Boolean) {
    for (attempt in 0 until 100) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(100)
    }
}

/** The Compose semantics nodes of the first Compose root in the window. */
fun semanticsNodes(view: View): List<SemanticsNode> {
    if (view is ViewRootForTest) return view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    if (view is ViewGroup) {
        for (index in 0 until view.childCount) {
            val found = semanticsNodes(view.getChildAt(index))
            if (found.isNotEmpty()) return found
        }
    }
    return emptyList()
}

fun tag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

fun awaitNodes(activity: Activity, tag: String): List<SemanticsNode> {
    var nodes = emptyList<SemanticsNode>()
    for (attempt in 0 until 50) {
        settle()
        nodes = semanticsNodes(activity.window.decorView)
        if (nodes.any { tag(it) == tag }) return nodes
        Thread.sleep(100)
    }
    println("no node tagged $tag among: " + nodes.map { "${tag(it)}=${textOrNull(it)}" })
    return nodes
}

/** Runs the main looper's due tasks and lets the clock move a frame on, so Compose measures lazy lists' new items. */
fun settle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
}

/** Waits until a node shows [text] (or about 5 s); returns the last nodes read. */
fun awaitText(activity: Activity, text: String): List<SemanticsNode> {
    var nodes = emptyList<SemanticsNode>()
    for (attempt in 0 until 50) {
        settle()
        nodes = semanticsNodes(activity.window.decorView)
        if (nodes.any { textOrNull(it) == text }) break
        Thread.sleep(100)
    }
    return nodes
}

fun textOrNull(node: SemanticsNode): String? =
    node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

/** Taps the nearest clickable node holding the node that shows [text]. */
fun clickText(nodes: List<SemanticsNode>, text: String) {
    var node: SemanticsNode? = nodes.first { textOrNull(it) == text }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

fun textOf(nodes: List<SemanticsNode>, tag: String): String =
    nodes.first { tag(it) == tag }.config.getOrNull(SemanticsProperties.Text)!!.joinToString("") { it.text }

fun click(nodes: List<SemanticsNode>, tag: String) {
    nodes.first { tag(it) == tag }.config[SemanticsActions.OnClick].action!!.invoke()
}

/** A copy of the backend stand-in's seed with [edit] applied. */
fun seedWith(edit: (JsonObject) -> Unit): File {
    val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
    edit(seed)
    return File.createTempFile("seed", ".json").apply {
        deleteOnExit()
        writeText(seed.toString())
    }
}
