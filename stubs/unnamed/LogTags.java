// Stand-in for the log tag of Media3's ExoPlayerImpl, which R8 left as a read in each event task.
package unnamed;

public final class LogTags {
    public static final String TAG = "ExoPlayerImpl";
}
