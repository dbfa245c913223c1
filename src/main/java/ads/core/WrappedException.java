/*
 * Checked exception that only wraps a cause; its message comes from the cause's toString().
 */
package ads.core;

public final class WrappedException extends Exception {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
