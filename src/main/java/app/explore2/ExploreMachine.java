package app.explore2;

import analytics.AppUtils;

import channels.EventSink;

import core.Unit;

import app.ui.Continuation;

import app.explore.Effect;

import intrinsics.CoroutineSingletons;

import app.map.search.ExploreActionFunction;

public final class ExploreMachine {
    public final EventSink events;
    public final String tag;

    public ExploreMachine(ExploreActionFunction exploreActionFunction) {
        this.tag = "ExploreMachine";
        this.events = AppUtils.createChannel(0, null, 7);
    }

    public final Object sendEvent(Effect effect, Continuation<? super Unit> continuation) {
        Object result = this.events.send(effect, continuation);
        // Passing on COROUTINE_SUSPENDED makes the caller suspend until the effect is taken. Any
        // other result means the send finished, so Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
