package app.profile.settings2;

import android.media.MediaPlayer;

import app.profile.settings.d0_2;

public final class PlayerStartEffect extends o70.i_2 implements v70.e_2 {
    public final MediaPlayer player;

    public PlayerStartEffect(MediaPlayer mediaPlayer, m70.e_2 continuation) {
        super(2, continuation);
        this.player = mediaPlayer;
    }

    @Override
    public final m70.e_2 create(Object obj, m70.e_2 continuation) {
        return new PlayerStartEffect(this.player, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy through create and runs it at once, returning unit whatever
        // the body returns.
        PlayerStartEffect playerStartEffect = (PlayerStartEffect) create((d0_2) obj, (m70.e_2) obj2);
        i70.w_2 unit = i70.w_2.a;
        playerStartEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ay.h_2.x0(obj);
        // MediaPlayer.start throws IllegalStateException unless the player is prepared, paused or
        // completed.
        this.player.start();
        return i70.w_2.a;
    }
}
