/*
 * Combines five child nodes into one delegating node and routes key, coordinate and placement
 * callbacks to the matching child. Most of the work is in onFocusStateChanged. On a new focus
 * state it requests the view requester and refreshes semantics. It then opens or closes a focus
 * interaction event and reports focused bounds. Finally it acquires or releases a cached resource
 * and updates the children's flags. The new state is stored last, so a repeated call with the same
 * state does nothing.
 */
package app.compose.content

import androidx.compose.ui.platform.AndroidComposeView
import app.events.EventChannel
import app.events.FocusGainedEvent
import app.events.FocusLostEvent
import app.screens.CachedResource
import app.ui.callbacks.DelegatingNode
import app.ui.callbacks.GloballyPositionedNode
import app.ui.callbacks.KeyEventNode
import app.ui.callbacks.LayoutCoordinator
import app.ui.callbacks.NodeUtils
import app.ui.callbacks.PlacementNode
import androidx.compose.ui.focus.FocusEventNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import observe.ReferenceWriteLambda
import semantics.SemanticsReceiver
import viewrequest.SharedFocusNodeImpl
import viewrequest.ViewRequester

class ComposeRootNode(
    eventChannel: EventChannel?
) : DelegatingNode(), FocusEventNode, GloballyPositionedNode, KeyEventNode, PlacementNode {

    /**
     * Holds the last state handled by onFocusStateChanged. It is null until the first call, so
     * that call always proceeds.
     */
    var focusState: FocusState? = null
    val keyInputNode = KeyInputNode()
    /**
     * The channel comes from the constructor. A null channel turns off all focus event emission.
     */
    val interactionNode = InteractionNode().apply {
        events = eventChannel
    }
    val pointerInputNode = CachedResourceNode()
    val dragNode = DragNode()

    val interactionSource = ViewRequester()
    val sharedFocusNode = SharedFocusNodeImpl(interactionSource)

    init {
        LinkedHashMap<Any?, Any?>()
        delegate(keyInputNode)
        delegate(interactionNode)
        delegate(pointerInputNode)
        delegate(dragNode)
        delegate(sharedFocusNode)
    }

    override fun dispatchKeyEvent(e: SemanticsReceiver) {
        keyInputNode.dispatchKeyEvent(e)
    }

    override fun onCoordinatesChanged(gpsLine: LayoutCoordinator) {
        dragNode.onCoordinatesChanged(gpsLine)
    }

    override fun setLayoutCoordinates(coords: LayoutCoordinator) {
        sharedFocusNode.coordinates = coords
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFocusStateChanged(newState: FocusStateImpl) {
        // Equality with the stored state stops duplicate notifications. A different state runs
        // every step below.
        if (focusState == newState) return

        val isNowFocused = newState.isFocused

        if (isNowFocused) {
            // The request is launched on the node's coroutine scope, so it may finish after this
            // method returns.
            coroutineScope.launch {
                interactionSource.request(null)
            }
        }

        // Semantics are refreshed only while attached. The owner is cast to AndroidComposeView and
        // told that semantics changed.
        if (isAttached) {
            val layoutNode = NodeUtils.requireLayoutNode(this)
            layoutNode.m = null
            (NodeUtils.requireOwner(layoutNode) as AndroidComposeView).onSemanticsChange()
        }

        // Focus interactions
        val interactionNodeVal = interactionNode
        val c = interactionNodeVal.events

        if (c != null) {
            // Any open event is closed with a FocusLostEvent before a new FocusGainedEvent is
            // stored. At most one event is ever open, so two gains in a row emit gained, lost,
            // gained.
            if (isNowFocused) {
                val lastEvent = interactionNodeVal.lastEvent
                if (lastEvent != null) {
                    val stopEvent = FocusLostEvent(lastEvent)
                    interactionNodeVal.emitEvent(c, stopEvent)
                    interactionNodeVal.lastEvent = null
                }
                val focusEvent = FocusGainedEvent()
                interactionNodeVal.emitEvent(c, focusEvent)
                interactionNodeVal.lastEvent = focusEvent
            } else {
                // On losing focus, only the open event, if any, is closed, and nothing new is
                // stored.
                val lastEvent2 = interactionNodeVal.lastEvent
                if (lastEvent2 != null) {
                    val stopEvent = FocusLostEvent(lastEvent2)
                    interactionNodeVal.emitEvent(c, stopEvent)
                    interactionNodeVal.lastEvent = null
                }
            }
        }

        // Focused-bounds callback
        val dragNodeVal = dragNode
        // The bounds callback fires only when the drag node's flag differs from the new state, so
        // the same focus value is never reported twice.
        if (isNowFocused != dragNodeVal.focused) {
            if (!isNowFocused) {
                val callback = if (dragNodeVal.isAttached) {
                    // The callback is read only while the drag node is attached. When the node is
                    // detached or the callback is absent, nothing is called.
                    dragNodeVal.readModifierLocal(androidx.compose.foundation.d_2.a) as ((Any?) -> Any?)?
                } else {
                    null
                }
                // Losing focus reports null to the callback.
                callback?.invoke(null)
            } else {
                val coordinates = dragNodeVal.lastCoordinates
                // Gaining focus reports the last coordinates only if they exist and are attached.
                // Otherwise the callback is skipped, but the flag below still updates.
                if (coordinates != null && coordinates.isAttached) {
                    val callback = if (dragNodeVal.isAttached) {
                        dragNodeVal.readModifierLocal(androidx.compose.foundation.d_2.a) as ((Any?) -> Any?)?
                    } else {
                        null
                    }
                    callback?.invoke(dragNodeVal.lastCoordinates)
                }
            }
            dragNodeVal.focused = isNowFocused
        }

        // Resource held while focused
        val pointerInputNodeVal = pointerInputNode
        if (isNowFocused) {
            // The reference is filled by the lambda run under observeReads. Its element, if
            // non-null, is acquired and kept on the node.
            val reference = Ref.ObjectRef<Any?>()
            NodeUtils.observeReads(
                pointerInputNodeVal,
                ReferenceWriteLambda(1, reference, pointerInputNodeVal)
            )
            val ref = reference.element as CachedResource?
            ref?.acquire()
            pointerInputNodeVal.resource = ref
        } else {
            // Losing focus releases whatever was acquired and clears it, so each acquire is paired
            // with one release.
            val resource = pointerInputNodeVal.resource
            resource?.release()
            pointerInputNodeVal.resource = null
        }
        pointerInputNodeVal.attached = isNowFocused

        keyInputNode.focused = isNowFocused

        // Stored after every side effect, so the early return compares against the state just
        // handled.
        focusState = newState
    }
}
