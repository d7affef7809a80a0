package com.torrodex.membersdk

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

// The Compose semantics nodes the member SDK screen tests read: those of the first Compose root in the window.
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
