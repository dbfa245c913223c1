// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which the
// package registry here does not serve. PowerMenu's generated binding classes implement it.
package androidx.viewbinding;

import android.view.View;

/**
 * A binding generated for one layout.
 */
public interface ViewBinding {

    /** The root view of the bound layout. */
    View getRoot();
}
