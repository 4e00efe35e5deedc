// Stand-in for an outlined throw that R8 folded out of Media3's HlsChunkSource: p() throws.
package unnamed;

public final class rx2 {
    public static void p() {
        throw new IllegalStateException();
    }
}
