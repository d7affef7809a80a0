/*
 * Coroutine block that starts a given MediaPlayer once, each time it is run in a scope.
 */
package app.profile.settings2;

import android.media.MediaPlayer;

import kotlinx.coroutines.CoroutineScope;

public final class PlayerStartEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaPlayer player;

    public PlayerStartEffect(MediaPlayer mediaPlayer, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.player = mediaPlayer;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is ignored and only the player is carried over, so each run gets a
        // fresh frame around the same player.
        return new PlayerStartEffect(this.player, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlayerStartEffect playerStartEffect = (PlayerStartEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invokeSuspend never suspends, so its return value is dropped and Unit is returned
        // directly.
        playerStartEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before start is reached, so the
        // player is not started after an earlier error.
        kotlin.ResultKt.throwOnFailure(obj);
        // start runs on whatever thread runs the block, with no check of the player's current
        // state.
        this.player.start();
        return kotlin.Unit.INSTANCE;
    }
}
