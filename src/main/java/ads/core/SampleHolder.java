/*
 * Mutable holder of manifest, source and format references plus a start offset.
 */
package ads.core;

public final class SampleHolder {
    public ManifestReference manifestRef;
    public SourceReference sourceRef;
    public long startOffset;
    public FormatReference formatRef;
}
