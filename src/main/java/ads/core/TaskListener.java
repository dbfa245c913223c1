/*
 * Callbacks for a request's start, finish, cancellation and retry, each passed the Request, its
 * ApiMethod and a flag. The retry callback also receives an int. Implementers must supply the four
 * request callbacks, because onTaskFinished defaults to doing nothing.
 */
package ads.core;

public interface TaskListener {

    public void onRequestStarted(Request request,
                                 ApiMethod apiMethod,
                                 boolean isGmsRequest);

    public void onRequestFinished(Request request,
                                  ApiMethod apiMethod,
                                  boolean isGmsRequest);

    public void onRequestCancelled(Request request,
                                   ApiMethod apiMethod,
                                   boolean isGmsRequest);

    public void onRequestRetry(Request request,
                               ApiMethod apiMethod,
                               boolean isGmsRequest,
                               int volleyError);

    // AsyncCallbackTask reports its end through the same listener.
    default void onTaskFinished(AsyncCallbackTask task) {}
}
