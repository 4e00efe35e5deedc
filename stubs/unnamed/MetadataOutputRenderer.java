// Stand-in for Media3's MetadataRenderer (androidx.media3.exoplayer.metadata), as a MediaRenderer.
package unnamed;

/**
 * Unlike Media3's MetadataRenderer, this adds nothing to MediaRenderer: it decodes no metadata and
 * delivers nothing to an output.
 */
public abstract class MetadataOutputRenderer extends MediaRenderer {
}
