/*
 * Builder contract: configure takes a ConfigApplicator and returns a builder for chaining, and
 * build produces a ClientSideConfig.
 */
package ads.core;

public interface ConfigurableBuilder {

    public ConfigurableBuilder configure(ConfigApplicator applicator);

    public ClientSideConfig build();
}
