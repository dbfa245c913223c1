/*
 * Supplies a "volley" subdirectory of the context's cache directory, creating the File object
 * once.
 */
package ads.core;

import android.content.Context;

import java.io.File;

public final class VolleyCacheProvider implements CacheDirSupplier {
    public final Context context;
    public File cacheDir;

    public VolleyCacheProvider(Context context) {
        this.context = context;
        this.cacheDir = null;
    }

    @Override
    public final File getCacheDir() {
        // The path is built on the first call and reused afterwards. Creating a File does not
        // create the directory on disk.
        if(this.cacheDir == null) {
            this.cacheDir = new File(this.context.getCacheDir(), "volley");
        }
        return this.cacheDir;
    }
}
