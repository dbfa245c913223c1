/*
 * Declares the binder contract through which the measurement service is driven, as shown by
 * ActivityDestroyedTask looking it up and calling it. Every method returns void and declares
 * RemoteException, so a failure on the remote side reaches the caller as that exception, and no
 * result ever comes back as a return value. Each query method named get takes a ResultCallback,
 * and its answer arrives through that object. Activities and other arbitrary objects cross as
 * IObjectWrapper, produced by ObjectWrapper.wrap on the calling side.
 */
package app.lifecycle;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcl;

import java.util.Map;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Binder interface of the measurement service.
 */
public interface IAppMeasurementService extends IInterface {

    void beginAdUnitExposure(String adUnitId, long startTimestampMs) throws RemoteException;

    /**
     * ActivityDestroyedTask calls this after a checkNotNull lookup of the service, passing the
     * wrapped Activity and its inherited startTicks field as the second argument.
     */
    void onActivityDestroyed(IObjectWrapper activity, long ticks) throws RemoteException;

    void beginSessionTrack(IObjectWrapper activity, long timestampMs) throws RemoteException;

    void clearMeasurementData(long startMs) throws RemoteException;

    void endActivityLifecycle(IObjectWrapper activity, long timestampMs) throws RemoteException;

    void endAdUnitExposure(IObjectWrapper activity, long endTimestampMs) throws RemoteException;

    void endScreenView(IObjectWrapper activity, long timestampMs) throws RemoteException;

    void endUserSession(String sessionId, long timestampMs) throws RemoteException;

    void getAppInstanceId(ResultCallback onResult) throws RemoteException;

    void getAppInstanceIdCallback(ResultCallback onResult) throws RemoteException;

    void getConditionalUserProperties(String eventOrigin, String conditionName, ResultCallback resultCallback) throws RemoteException;

    void getCachedValue(String key, ResultCallback onResult) throws RemoteException;

    void getCurrentScreenClass(ResultCallback onResult) throws RemoteException;

    void getCurrentScreenName(ResultCallback onResult) throws RemoteException;

    void getFirstOpenTime(ResultCallback onResult) throws RemoteException;

    void getGmpAppId(ResultCallback onResult) throws RemoteException;

    void getSessionId(ResultCallback onResult) throws RemoteException;

    /**
     * Unlike the other getters, this one also takes a wrapped object and a trailing long alongside
     * the callback.
     */
    void getSessionTimeout(IObjectWrapper context, ResultCallback callback, long minSessionDuration) throws RemoteException;

    void getTestFlagValues(Bundle arguments, ResultCallback callback, long timestampMs) throws RemoteException;

    void getUserProperties(String eventOrigin, String settings, boolean includeRestricted, ResultCallback resultCallback) throws RemoteException;

    /**
     * The callback comes first here, whereas getCachedValue and the other getters that take extra
     * arguments put the callback last, so argument order must be checked when changing calls.
     */
    void getValueForKey(ResultCallback onResult, int action) throws RemoteException;

    void logEventInternal(String origin, String eventName, Bundle eventData, boolean hasParameters, boolean hasValueParameter, long timestampMs) throws RemoteException;

    /**
     * Values travel as IObjectWrapper so that arbitrary objects can cross the binder.
     */
    void logValueInternal(int category, String code, IObjectWrapper valuesList, IObjectWrapper originEventName, IObjectWrapper key) throws RemoteException;

    void onActivityStateChanged(IObjectWrapper activity, Bundle status, long timestampMs) throws RemoteException;

    void registerEventListener(EventListenerRegistration listener) throws RemoteException;

    void removeEventListener(EventListenerRegistration listener) throws RemoteException;

    void resetAnalyticsData(long timestampMs) throws RemoteException;

    void performActionAndCallback(String actionId, String actionType, Bundle params, ResultCallback callback, long timeoutMs) throws RemoteException;

    /**
     * Takes ticks rather than a millisecond timestamp, like onActivityDestroyed.
     */
    void applySettings(Bundle bundle, long ticks) throws RemoteException;

    void setConditionalUserProperty(String actionId, String category, Bundle params) throws RemoteException;

    /**
     * Combines a wrapped object with a zzcl value from the measurement library and a timestamp, so
     * callers must supply all three.
     */
    void setConsentConfig(IObjectWrapper consentConfig, zzcl consentSettings, long timestampMs) throws RemoteException;

    void setConsentState(Bundle consentState, long timestampMs) throws RemoteException;

    void setCurrentScreen(IObjectWrapper screenName, String screenClass, String screenId, long timestampMs) throws RemoteException;

    void setCurrentScreenBundle(Bundle args, long sessionId) throws RemoteException;

    void setDataCollectionEnabled(boolean enabled) throws RemoteException;

    /**
     * Takes InterceptorRegistration, a different type from the EventListenerRegistration used by
     * the three listener methods.
     */
    void setEventInterceptor(InterceptorRegistration listener) throws RemoteException;

    /**
     * Shares the EventListenerRegistration type with registerEventListener and
     * removeEventListener, so one registration object can be passed to all three.
     */
    void setEventListener(EventListenerRegistration listener) throws RemoteException;

    /**
     * Takes a raw Map rather than a Bundle, so the signature enforces no key or value types.
     */
    void setInitialParameters(Map params) throws RemoteException;

    void setInstallReferrer(boolean enabled, long timestampMs) throws RemoteException;

    void setMinimumSessionDuration(String packageName, long timestampMs) throws RemoteException;

    void setSessionParameters(Bundle sessionParameters) throws RemoteException;

    void setSessionTimeout(long timeoutMs) throws RemoteException;

    /**
     * The value travels as IObjectWrapper, so any object type can be set, unlike the String and
     * Bundle arguments elsewhere.
     */
    void setUserProperty(String actionId, String category, IObjectWrapper value, boolean flag, long timeoutMs) throws RemoteException;

    void startNewSession(long timestampMs) throws RemoteException;

}
