// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

import android.os.Bundle;

public abstract class ResultHolder implements ResultCallback {
    public abstract void setResult(Bundle bundle);
}
