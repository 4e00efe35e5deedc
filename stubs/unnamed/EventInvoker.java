// Stand-in for audio event lambdas of Media3's DefaultAnalyticsCollector, joined in one class: the
// event bodies chosen by number, without their payloads.
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class EventInvoker implements AnalyticsDispatcher.Event {
    private final int id;

    public EventInvoker(int id) {
        this.id = id;
    }

    @Override
    public void invoke(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {
        switch (id) {
            case 15: listener.onAudioDecoderInitialized(eventTime, null, 0, 0); break;
            case 28: listener.onAudioCodecError(eventTime, null); break;
            default: throw new IllegalArgumentException("event body " + id);
        }
    }
}
