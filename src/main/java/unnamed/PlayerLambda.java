/*
 * Click action chosen by id: 0 restarts playback from the beginning, and any other id toggles
 * between playing and paused depending on whether the player is playing at that moment.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click of a button acting on the player itself: 0 replays from the start, 1 toggles play/pause.
 */
public final class PlayerLambda implements Function0 {
    public final ExoPlayer player;
    public final int id;

    public PlayerLambda(ExoPlayer player, int id) {
        this.player = player;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        ExoPlayer player = this.player;
        if (this.id == 0) {
            // Seeking to 0 before play makes the button replay the item even when playback had
            // reached the end or was paused.
            player.seekTo(0L);
            player.play();
        } else if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
        return Unit.INSTANCE;
    }
}
