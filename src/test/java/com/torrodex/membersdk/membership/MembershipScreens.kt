package com.torrodex.membersdk.membership

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torrodex.membersdk.semanticsNodes
import com.torrodex.membersdk.tag
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.io.File

// Shared by the membership screen tests: wait for a tagged node, read a node's text, tap a node, edit a seed copy.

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
