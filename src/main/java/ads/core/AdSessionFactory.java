package ads.core;

public final class AdSessionFactory implements InstanceFactory {
    public final InstanceProvider settingsProvider;
    public final InstanceProvider componentProvider;
    public final InstanceProvider eventProvider;
    public final InstanceProvider trackerProvider;
    public final InstanceProvider reporterProvider;

    public AdSessionFactory(InstanceProvider settingsProvider, InstanceProvider componentProvider, InstanceProvider eventProvider, InstanceProvider trackerProvider, InstanceProvider reporterProvider) {
        this.settingsProvider = settingsProvider;
        this.componentProvider = componentProvider;
        this.eventProvider = eventProvider;
        this.trackerProvider = trackerProvider;
        this.reporterProvider = reporterProvider;
    }

    @Override // core.InstanceFactory
    public final Object get() {
        SessionSettings settings = (SessionSettings) this.settingsProvider.get();
        SessionComponent component = ((SessionComponentProvider) this.componentProvider).create();
        EventComponent events = ((EventComponentProvider) this.eventProvider).create();
        SessionTracker tracker = (SessionTracker) this.trackerProvider.get();
        SessionReporter reporter = (SessionReporter) this.reporterProvider.get();
        return new AdSession(settings, component, events, tracker, reporter);
    }
}
