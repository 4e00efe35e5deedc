// Stand-in for Media3's ExoPlayerImpl.ComponentListener: the audio listener whose owner (the player,
// ExoPlayerImpl.this) holds the analytics collector.
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/**
 * This drops every audio event, while ComponentListener forwards them to the analytics collector.
 */
public final class PlayerAudioListener implements AudioRendererEventListener {
    public final Owner owner;

    public PlayerAudioListener(Owner owner) {
        this.owner = owner;
    }

    public static final class Owner {
        public final AnalyticsDispatcher analytics;

        public Owner(AnalyticsDispatcher analytics) {
            this.analytics = analytics;
        }
    }
}
