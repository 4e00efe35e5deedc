/*
 * Collects the diagnostics off the main thread and hands them back to Compose state on it. start
 * marks loading, runs collect on a named worker thread, and then posts one main-thread task. That
 * task writes each section into its state by index and clears loading, so the dialog never sees a
 * half-filled set. collect queries Build, ActivityManager, Runtime, DisplayManager,
 * MediaCodecList, ConnectivityManager and StatFs, and turns each group into a titled list of
 * label/value pairs.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Gathers the device facts shown by the diagnostics dialog, in six sections: build and system,
 * processor and memory, display, media codecs, network, storage.
 */
public final class DiagnosticsCollector {
    /**
     * Each row is a display name, then a MIME type; this order is the order of the codec section's
     * items.
     */
    private static final String[][] CODECS = {{"H.264 / AVC", "video/avc"}, {"H.265 / HEVC", "video/hevc"},
            {"VP9", "video/x-vnd.on2.vp9"}, {"AV1", "video/av01"}, {"AAC", "audio/mp4a-latm"},
            {"Dolby Digital (AC3)", "audio/ac3"}, {"Dolby Digital Plus (E-AC3)", "audio/eac3"}};

    private DiagnosticsCollector() {
    }

    /**
     * Sets loading, gathers on a worker thread, then on the main thread fills the six section
     * states in order and clears loading. Returns the worker.
     */
    @SuppressWarnings("unchecked")
    public static Thread start(Context context, MutableState<Boolean> loading, MutableState... sections) {
        loading.setValue(true);
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> {
            List<DiagnosticsSection> result = collect(app);
            // The writes are posted so that all section updates and the loading change happen
            // together, in one task on the main thread.
            main.post(() -> {
                // The states are matched by index, so the caller must pass them in collect's
                // order. Passing more than six makes result.get throw; passing fewer drops the
                // later sections.
                for (int i = 0; i < sections.length; i++) {
                    sections[i].setValue(result.get(i));
                }
                // Loading is cleared only after every section is set, so a reader that waits for
                // false sees all six.
                loading.setValue(false);
            });
        }, "diagnostics");
        worker.start();
        return worker;
    }

    static List<DiagnosticsSection> collect(Context context) {
        List<DiagnosticsSection> sections = new ArrayList<>();
        sections.add(section("System & Build", "Hersteller", Build.MANUFACTURER, "Modell", Build.MODEL,
                "Android", Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")",
                "Sicherheitspatch", Build.VERSION.SECURITY_PATCH, "Build", Build.DISPLAY));

        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        context.getSystemService(ActivityManager.class).getMemoryInfo(memory);
        Runtime runtime = Runtime.getRuntime();
        sections.add(section("Prozessor & Speicher", "CPU-Kerne", String.valueOf(runtime.availableProcessors()),
                "ABI", TextUtils.join(", ", Build.SUPPORTED_ABIS), "RAM gesamt", megabytes(memory.totalMem),
                "RAM verfügbar", megabytes(memory.availMem), "Java-Heap max.", megabytes(runtime.maxMemory())));

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Display display = context.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
        // The refresh rate is rounded to whole hertz, so 59.94 gives "60 Hz".
        sections.add(section("Anzeige", "Auflösung", metrics.widthPixels + " x " + metrics.heightPixels,
                "Dichte", metrics.densityDpi + " dpi",
                "Bildrate", String.format(Locale.ROOT, "%.0f Hz", display.getRefreshRate())));

        MediaCodecInfo[] infos = new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
        List<DiagnosticsItem> codecs = new ArrayList<>();
        for (String[] codec : CODECS) {
            codecs.add(new DiagnosticsItem(codec[0], decoderFor(infos, codec[1])));
        }
        sections.add(new DiagnosticsSection("Medien-Codecs", codecs));

        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        // With no active network, caps is null, and the network rows read "keine", "nein" and "-".
        NetworkCapabilities caps = network == null ? null : connectivity.getNetworkCapabilities(network);
        sections.add(section("Netzwerk", "Verbindung", transport(caps),
                "Internet", caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ? "ja" : "nein",
                "Bandbreite", caps == null ? "-" : caps.getLinkDownstreamBandwidthKbps() / 1000 + " Mbit/s"));

        StatFs data = new StatFs(Environment.getDataDirectory().getPath());
        sections.add(section("Speicher", "Intern gesamt", megabytes(data.getTotalBytes()),
                "Intern frei", megabytes(data.getAvailableBytes()),
                "Externer Speicher", Environment.getExternalStorageState()));
        return sections;
    }

    /**
     * Takes alternating label and value arguments; an odd count throws
     * ArrayIndexOutOfBoundsException on the last label.
     */
    private static DiagnosticsSection section(String title, String... labelsAndValues) {
        List<DiagnosticsItem> items = new ArrayList<>();
        for (int i = 0; i < labelsAndValues.length; i += 2) {
            items.add(new DiagnosticsItem(labelsAndValues[i], labelsAndValues[i + 1]));
        }
        return new DiagnosticsSection(title, items);
    }

    /**
     * Integer division by 1,048,576 truncates: 2,147,483,648 bytes shows as "2048 MB", and
     * anything under 1 MiB shows as "0 MB".
     */
    private static String megabytes(long bytes) {
        return bytes / (1024 * 1024) + " MB";
    }

    /**
     * Returns the name of the first decoder, in list order, that declares the MIME type, ignoring
     * case; encoders are skipped.
     */
    private static String decoderFor(MediaCodecInfo[] infos, String mime) {
        for (MediaCodecInfo info : infos) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mime)) {
                    return info.getName();
                }
            }
        }
        return "nicht unterstützt";
    }

    /**
     * Checks Ethernet, then Wi-Fi, then cellular, so a network with several transports is named by
     * the first match in that order.
     */
    private static String transport(NetworkCapabilities caps) {
        if (caps == null) {
            return "keine";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "Ethernet";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WLAN";
        }
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "Mobilfunk" : "andere";
    }
}
