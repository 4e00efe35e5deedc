// Stand-in for Media3's DefaultAnalyticsCollector: stamps events from its clock, runs each event
// body on the registered AnalyticsListeners, then reports the event id and time through onEvents
// (no Player is attached here, so that argument is null).
package unnamed;

import android.util.SparseArray;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsDispatcher {
    /** An event body: calls one callback of the listener. */
    public interface Event {
        void invoke(AnalyticsListener listener, AnalyticsListener.EventTime eventTime);
    }

    private final SparseArray<AnalyticsListener.EventTime> eventTimes = new SparseArray<>();
    private final List<AnalyticsListener> listeners = new CopyOnWriteArrayList<>();
    private final Clock clock;

    public AnalyticsDispatcher(Clock clock) {
        this.clock = clock;
    }

    public void addListener(AnalyticsListener listener) {
        listeners.add(listener);
    }

    public AnalyticsListener.EventTime currentEventTime() {
        // Event times here always carry an empty timeline, window 0 and no media period, unlike
        // Media3's DefaultAnalyticsCollector, which takes them from the player's current timeline.
        return new AnalyticsListener.EventTime(clock.elapsedRealtime(), Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0);
    }

    public void sendEvent(AnalyticsListener.EventTime eventTime, int eventId, Event event) {
        eventTimes.put(eventId, eventTime);
        for (AnalyticsListener listener : listeners) {
            event.invoke(listener, eventTime);
        }
        AnalyticsListener.Events events = new AnalyticsListener.Events(new FlagSet.Builder().add(eventId).build(), eventTimes);
        for (AnalyticsListener listener : listeners) {
            listener.onEvents(null, events);
        }
    }
}
