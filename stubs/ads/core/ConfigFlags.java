// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public final class ConfigFlags {
    public static Object httpResponseTiming, FILTER_NAMES, FILTER_MIN_SDK, signalTaskTimeoutMs, signalTimeoutMs;
    public static Object attributionReportingUnsampled, scheduledSignalTimeoutMs, webViewSignalEnabled, webViewSignalForAllFormats, webViewSignalCached;
}
