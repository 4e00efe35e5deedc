/*
 * Robolectric test that wires AudioEventRelay to PlayerAudioListener and an AnalyticsDispatcher
 * and runs every DispatchTask form. It compares the event id each onEvents call reports with the
 * constant recorded by the callback that ran.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.SystemClock;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * bodies gets the EVENT_ constant that each audio callback records. ids and times get the
     * first event id of each onEvents batch and its realtime stamp.
     */
    final List<Integer> bodies = new ArrayList<>(), ids = new ArrayList<>();
    final List<Long> times = new ArrayList<>();

    final AnalyticsListener listener = new AnalyticsListener() {
        @Override public void onAudioCodecError(EventTime t, Exception e) { bodies.add(EVENT_AUDIO_CODEC_ERROR); }
        @Override public void onAudioUnderrun(EventTime t, int s, long m, long e) { bodies.add(EVENT_AUDIO_UNDERRUN); }
        @Override public void onAudioPositionAdvancing(EventTime t, long p) { bodies.add(EVENT_AUDIO_POSITION_ADVANCING); }
        @Override public void onAudioTrackReleased(EventTime t, AudioSink.AudioTrackConfig c) { bodies.add(EVENT_AUDIO_TRACK_RELEASED); }
        @Override public void onAudioDecoderInitialized(EventTime t, String n, long a, long b) { bodies.add(EVENT_AUDIO_DECODER_INITIALIZED); }
        @Override public void onAudioDecoderReleased(EventTime t, String n) { bodies.add(EVENT_AUDIO_DECODER_RELEASED); }
        @Override public void onAudioEnabled(EventTime t, DecoderCounters c) { bodies.add(EVENT_AUDIO_ENABLED); }
        @Override public void onAudioTrackInitialized(EventTime t, AudioSink.AudioTrackConfig c) { bodies.add(EVENT_AUDIO_TRACK_INITIALIZED); }
        @Override public void onAudioSinkError(EventTime t, Exception e) { bodies.add(EVENT_AUDIO_SINK_ERROR); }
        @Override public void onAudioInputFormatChanged(EventTime t, Format f, DecoderReuseEvaluation d) { bodies.add(EVENT_AUDIO_INPUT_FORMAT_CHANGED); }
        @Override public void onEvents(Player player, Events events) {
            ids.add(events.get(0));
            times.add(events.getEventTime(events.get(0)).realtimeMs);
        }
    };

    @Test
    public void eachKindReachesTheListenerWithItsEventId() {
        AnalyticsDispatcher analytics = new AnalyticsDispatcher(Clock.DEFAULT);
        analytics.addListener(listener);
        AudioEventRelay relay = new AudioEventRelay(new PlayerAudioListener(new PlayerAudioListener.Owner(analytics)));
        List<Long> expectedTimes = new ArrayList<>();
        for (int kind = 0; kind <= 10; kind++) {
            // The sleep moves elapsedRealtime on before each of the eleven kinds, giving every
            // event its own expected stamp.
            SystemClock.sleep(10);
            expectedTimes.add(SystemClock.elapsedRealtime());
            new DispatchTask(kind, relay, null).run();
        }
        // The four argument-carrying constructors, whose events fill the last four entries of the
        // expected list.
        new DispatchTask(relay, "decoder", 1, 2).run();
        new DispatchTask(relay, null, null).run();
        new DispatchTask(relay, 3, 1L, 2L).run();
        new DispatchTask(relay, 5L).run();
        // Eleven ids come from kinds 0 to 10, where kinds 9 and 10 share one id, and four from the
        // constructors above. ids equal to bodies means each id reached the matching callback.
        List<Integer> expected = List.of(1029, 1011, 1010, 1032, 1008, 1012, 1007, 1031, 1014, 1009, 1009, 1008, 1009, 1011, 1010);
        assertEquals(expected, ids);
        assertEquals(expected, bodies);
        // Only the eleven kind-driven events have recorded stamps to compare.
        assertEquals(expectedTimes, times.subList(0, 11));
    }

    @Test
    public void listenerOfAnotherTypeFails() {
        AudioEventRelay relay = new AudioEventRelay(new AudioRendererEventListener() {});
        // A relay around a listener of another type fails with ClassCastException as soon as the
        // task runs.
        assertThrows(ClassCastException.class, () -> new DispatchTask(0, relay, null).run());
    }
}
