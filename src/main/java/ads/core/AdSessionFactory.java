/*
 * Provider that builds a new AdSession on each get() from five injected providers. Settings,
 * tracker and reporter come from plain get() calls. The component and event providers are cast to
 * concrete provider types and asked to create() fresh instances.
 */
package ads.core;

public final class AdSessionFactory implements Provider {
    public final Provider settingsProvider;
    public final Provider componentProvider;
    public final Provider eventProvider;
    public final Provider trackerProvider;
    public final Provider reporterProvider;

    public AdSessionFactory(Provider settingsProvider, Provider componentProvider, Provider eventProvider, Provider trackerProvider, Provider reporterProvider) {
        this.settingsProvider = settingsProvider;
        this.componentProvider = componentProvider;
        this.eventProvider = eventProvider;
        this.trackerProvider = trackerProvider;
        this.reporterProvider = reporterProvider;
    }

    @Override // ads.core.Provider
    public final Object get() {
        SessionSettings settings = (SessionSettings) this.settingsProvider.get();
        // This throws ClassCastException unless componentProvider is a SessionComponentProvider.
        // The same holds for eventProvider and EventComponentProvider on the next line.
        SessionComponent component = ((SessionComponentProvider) this.componentProvider).create();
        EventComponent events = ((EventComponentProvider) this.eventProvider).create();
        SessionTracker tracker = (SessionTracker) this.trackerProvider.get();
        SessionReporter reporter = (SessionReporter) this.reporterProvider.get();
        return new AdSession(settings, component, events, tracker, reporter);
    }
}
