/*
 * Publishes app events into a shared flow that drops the oldest buffered event when full rather
 * than suspending indefinitely. `emitEvent` returns the coroutine suspension marker when `emit`
 * suspends, and `Unit` otherwise, so callers can use it as a suspend function.
 */
package app.events;

import channels.BufferOverflow;

import app.ui.Continuation;

import core.Unit;

import flow.EventFlows;
import flow.MutableEventFlow;

import intrinsics.CoroutineSingletons;

public final class EventChannel implements EventEmitter {
    public final MutableEventFlow events = EventFlows.create(0, 16, BufferOverflow.DROP_OLDEST, 1);

    public final Object emitEvent(AppEvent appEvent, Continuation continuation) {
        Object emit = events.emit(appEvent, continuation);
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }
}
