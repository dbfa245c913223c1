/*
 * Holds a name, an enabled flag and settings that cannot be reassigned. They come either from a J7
 * source or, through the deprecated constructor, from an id and flag, with c8.I1() supplying the
 * settings.
 */
package ads.core;

public final class ConfigSnapshot {

    public final String name;

    public final boolean enabled;
    public final c8 settings;

    public ConfigSnapshot(J7 source) {
        this.name = source.L1();
        this.enabled = source.zzi();
        this.settings = source.J1();
        source.K1();
    }

    @Deprecated
    public ConfigSnapshot(String configId, boolean enabled) {
        this.name = configId;
        this.enabled = enabled;
        this.settings = c8.I1();
        int ignored = f8.zza;
    }
}
