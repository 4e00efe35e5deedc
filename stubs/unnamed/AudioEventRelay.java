// Stand-in for Media3's AudioRendererEventListener.EventDispatcher, whose listener field is private.
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioEventRelay {
    public final AudioRendererEventListener listener;

    public AudioEventRelay(AudioRendererEventListener listener) {
        this.listener = listener;
    }
}
