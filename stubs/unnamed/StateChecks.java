// Stand-in for a throw that was moved out of Media3's HlsChunkSource into a helper: fail() throws.
package unnamed;

public final class StateChecks {
    public static void fail() {
        throw new IllegalStateException();
    }
}
