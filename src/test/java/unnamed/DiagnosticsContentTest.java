/*
 * Robolectric test of DiagnosticsDialog hosted in a plain Activity. It checks the loading state,
 * waits for the system probes to fill the six sections, and then checks the layout, the shown
 * values, focus, the custom scroll thumb and the close callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticsContentTest {
    /**
     * Depth-first search in child order that returns the first view of the type. A non-null text
     * also requires equal text, and then the type must be a TextView.
     */
    private static <V extends View> V find(View view, Class<V> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void idle() {
        // Runs the main looper's queued tasks so that posted results reach the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void addAac(String name, boolean encoder) {
        // Registers a 48 kHz stereo AAC codec with Robolectric's codec list, so the codec section
        // has a known entry.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(encoder)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(encoder)
                        .setMediaFormat(MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2)).build()).build());
    }

    @Test
    public void dialogLoadsSixSectionsScrollsAndCloses() throws Exception {
        addAac("c2.enc.aac", true);
        addAac("c2.dec.aac", false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An array so the lambda can count close calls.
        int[] closed = {0};
        ComposeHost host = ComposeHost.setContent(activity, new DiagnosticsDialog(0xFF2196F3L, () -> {
            closed[0]++;
            return Unit.INSTANCE;
        }));
        View root = host.root;
        assertNotNull(find(root, TextView.class, "Hardware & System Diagnose"));
        assertNotNull(find(root, ProgressBar.class, null));
        assertNotNull(find(root, TextView.class, "Analysiere System-Architektur..."));
        // No section heading is shown yet, so the dialog is still in its loading state.
        assertNull(find(root, TextView.class, "System & Build"));
        assertNotNull(find(root, Button.class, "Diagnose schließen"));

        // Polls up to 500 times at 10 ms, about 5 s in all, idling the looper on each pass until
        // the last section title appears.
        for (int i = 0; i < 500 && find(root, TextView.class, "Speicher") == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNull(find(root, ProgressBar.class, null));
        assertTrue(root.getWidth() > 0);
        // The first child is 90 % of the root width, rounded: a 1080 px root gives 972.
        assertEquals(Math.round(root.getWidth() * 0.9F), ((ViewGroup) root).getChildAt(0).getWidth());
        for (String title : new String[]{"System & Build", "Prozessor & Speicher", "Anzeige", "Medien-Codecs", "Netzwerk", "Speicher"}) {
            assertNotNull(title, find(root, TextView.class, title));
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The model, the processor count, width x height in pixels and the decoder name must each
        // appear as a text.
        for (String value : new String[]{Build.MODEL, String.valueOf(Runtime.getRuntime().availableProcessors()),
                metrics.widthPixels + " x " + metrics.heightPixels, "c2.dec.aac"}) {
            assertNotNull(value, find(root, TextView.class, value));
        }
        // The row holding the Hersteller label must have focus after loading.
        assertTrue(((View) find(root, TextView.class, "Hersteller").getParent()).isFocused());

        ScrollView scroller = find(root, ScrollView.class, null);
        ViewGroup box = (ViewGroup) scroller.getParent();
        assertEquals(2, box.getChildCount());
        // The box holds the ScrollView and a track whose first child is the thumb.
        ViewGroup track = (ViewGroup) box.getChildAt(1);
        View thumb = track.getChildAt(0);
        assertEquals(0, thumb.getTop());
        // ScrollView clamps scrollTo to its range, so scrolling by the content height reaches the
        // bottom and the thumb must sit at the end of the track.
        scroller.scrollTo(0, scroller.getChildAt(0).getHeight());
        idle();
        thumb = track.getChildAt(0);
        assertEquals(track.getHeight() - thumb.getHeight(), thumb.getTop());

        find(root, Button.class, "Diagnose schließen").performClick();
        assertEquals(1, closed[0]);
        host.dispose();
    }
}
