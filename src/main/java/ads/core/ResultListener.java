/*
 * Callback with one method that receives a CallbackResult.
 */
package ads.core;

public interface ResultListener {
    void onResult(CallbackResult result);
}
