/*
 * Runnable that turns one audio renderer event into one analytics event. A constructor fixes kind.
 * run then follows relay.listener, cast to PlayerAudioListener, to its owner's
 * AnalyticsDispatcher. It sends the matching AnalyticsListener audio event, stamped with that
 * dispatcher's current event time and carrying an EventInvoker or EventForwarder built with a
 * fixed number.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class DispatchTask implements Runnable {
    /**
     * Selects the event in run: each of 0 to 8 maps to its own case, and any other value falls to
     * the default, the input-format-changed event.
     */
    public final int kind;
    public final AudioEventRelay relay;

    /**
     * Only constructor that takes kind from the caller, so it is the only way to reach kinds 0, 3,
     * 5, 6, 7 and 8.
     */
    public DispatchTask(int kind, AudioEventRelay relay, Object extra) {
        this.kind = kind;
        this.relay = relay;
    }

    /**
     * Fixes kind 4, so run sends the audio-decoder-initialized event.
     */
    public DispatchTask(AudioEventRelay relay, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.kind = 4;
        this.relay = relay;
    }

    /**
     * Fixes kind 9, which no case matches, so run takes the default branch and sends the
     * input-format-changed event.
     */
    public DispatchTask(AudioEventRelay relay, Format format, DecoderReuseEvaluation evaluation) {
        this.kind = 9;
        this.relay = relay;
    }

    /**
     * Fixes kind 1, so run sends the underrun event.
     */
    public DispatchTask(AudioEventRelay relay, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        this.kind = 1;
        this.relay = relay;
    }

    /**
     * Fixes kind 2, so run sends the position-advancing event.
     */
    public DispatchTask(AudioEventRelay relay, long playoutStartSystemTimeMs) {
        this.kind = 2;
        this.relay = relay;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioEventRelay relay = this.relay;
        // Every branch repeats the same lookup and returns after one sendEvent; only the event
        // constant and the payload object differ.
        switch (this.kind) {
            case 0: {
                // Throws ClassCastException if relay.listener is not a PlayerAudioListener; the
                // event time is read from the same dispatcher that then sends the event.
                AnalyticsDispatcher analytics = ((PlayerAudioListener) relay.listener).owner.analytics;
                analytics.sendEvent(analytics.currentEventTime(), AnalyticsListener.EVENT_AUDIO_CODEC_ERROR, new EventInvoker(28));
                return;
            }
            case 1: {
                AnalyticsDispatcher analytics = ((PlayerAudioListener) relay.listener).owner.analytics;
                analytics.sendEvent(analytics.currentEventTime(), AnalyticsListener.EVENT_AUDIO_UNDERRUN, new EventForwarder(19));
                return;
            }
            case 2: {
                AnalyticsDispatcher analytics = ((PlayerAudioListener) relay.listener).owner.analytics;
                analytics.sendEvent(analytics.currentEventTime(), AnalyticsListener.EVENT_AUDIO_POSITION_ADVANCING, new EventForwarder(20));
                return;
            }
            case 3: {
                AnalyticsDispatcher analytics = ((PlayerAudioListener) relay.listener).owner.analytics;
                analytics.sendEvent(analytics.currentEventTime(), AnalyticsListener.EVENT_AUDIO_TRACK_RELEASED, new EventForwarder(21));
                return;
            }
            case 4: {
                AnalyticsDispatcher analytics = ((PlayerAudioListener) relay.listener).owner.analytics;
                analytics.sendEvent(analytics.currentEventTime(), AnalyticsListener.EVENT_AUDIO_DECODER_INITIALIZED, new EventInvoker(15));
                return;
            }
            case 5: {
                AnalyticsDispatcher analytics = ((PlayerAudioListener) relay.listener).owner.analytics;
                analytics.sendEvent(analytics.currentEventTime(), AnalyticsListener.EVENT_AUDIO_DECODER_RELEASED, new EventForwarder(25));
                return;
            }
            case 6: {
                AnalyticsDispatcher analytics = ((PlayerAudioListener) relay.listener).owner.analytics;
                analytics.sendEvent(analytics.currentEventTime(), AnalyticsListener.EVENT_AUDIO_ENABLED, new EventForwarder(3));
                return;
            }
            case 7: {
                AnalyticsDispatcher analytics = ((PlayerAudioListener) relay.listener).owner.analytics;
                analytics.sendEvent(analytics.currentEventTime(), AnalyticsListener.EVENT_AUDIO_TRACK_INITIALIZED, new EventForwarder(11));
                return;
            }
            case 8: {
                AnalyticsDispatcher analytics = ((PlayerAudioListener) relay.listener).owner.analytics;
                analytics.sendEvent(analytics.currentEventTime(), AnalyticsListener.EVENT_AUDIO_SINK_ERROR, new EventForwarder(17));
                return;
            }
            default: {
                AnalyticsDispatcher analytics = ((PlayerAudioListener) relay.listener).owner.analytics;
                analytics.sendEvent(analytics.currentEventTime(), AnalyticsListener.EVENT_AUDIO_INPUT_FORMAT_CHANGED, new EventForwarder(14));
                return;
            }
        }
    }
}
