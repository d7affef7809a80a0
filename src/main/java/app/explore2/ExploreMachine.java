/*
 * Sends explore effects into a channel created with capacity 0 and the SUSPEND overflow policy.
 */
package app.explore2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

import kotlinx.coroutines.channels.Channel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.explore.Effect;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function0;

public final class ExploreMachine {
    public final Channel events;
    public final String tag;

    public ExploreMachine(Function0 exploreActionFunction) {
        this.tag = "ExploreMachine";
        // Capacity 0 makes this a rendezvous channel: each send suspends until a receiver takes
        // the effect.
        this.events = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
    }

    public final Object sendEvent(Effect effect, Continuation<? super Unit> continuation) {
        Object result = this.events.send(effect, continuation);
        // The suspension marker is passed up unchanged so the caller suspends too; any other
        // result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
