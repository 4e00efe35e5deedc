// Stand-in for audio event lambdas of Media3's DefaultAnalyticsCollector, joined in one class: the
// event bodies chosen by number, without their payloads.
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class EventForwarder implements AnalyticsDispatcher.Event {
    private final int id;

    public EventForwarder(int id) {
        this.id = id;
    }

    @Override
    public void invoke(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {
        switch (id) {
            case 3: listener.onAudioEnabled(eventTime, null); break;
            case 11: listener.onAudioTrackInitialized(eventTime, null); break;
            case 14: listener.onAudioInputFormatChanged(eventTime, null, null); break;
            case 17: listener.onAudioSinkError(eventTime, null); break;
            // Buffer size and times are always zero in this stub; Media3 passes the underrun's
            // real values.
            case 19: listener.onAudioUnderrun(eventTime, 0, 0, 0); break;
            case 20: listener.onAudioPositionAdvancing(eventTime, 0); break;
            case 21: listener.onAudioTrackReleased(eventTime, null); break;
            case 25: listener.onAudioDecoderReleased(eventTime, null); break;
            default: throw new IllegalArgumentException("event body " + id);
        }
    }
}
