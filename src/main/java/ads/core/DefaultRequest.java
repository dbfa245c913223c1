/*
 * A VolleyError subtype, built either empty or from a NetworkResponse passed to the superclass.
 */
package ads.core;

public final class DefaultRequest extends VolleyError {

    public DefaultRequest() {
        super();
    }

    public DefaultRequest(NetworkResponse t) {
        super(t);
    }
}
