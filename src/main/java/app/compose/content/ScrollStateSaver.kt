/*
 * Turns a SessionData into the object persisted during state saving. The scope is ignored, and one
 * instance is shared as SAVER.
 */
package app.compose.content

import saveable.SaveScope

class ScrollStateSaver : (SaveScope, SessionData) -> Any? {
    // Saves only the current scroll value.

    override fun invoke(scope: SaveScope, scrollState: SessionData): Any? {
        return scrollState.value
    }

    companion object {
        @JvmField
        val SAVER: ScrollStateSaver = ScrollStateSaver()
    }
}
