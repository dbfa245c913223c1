/*
 * A Robolectric shadow that catches the five-argument query on every DocumentsProvider. It packs
 * the SQL-style arguments into a query Bundle and calls the real provider's Bundle-taking query,
 * so the provider code under test runs unchanged.
 */
package host;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Robolectric's ContentResolver hands a plain query(uri, projection, selection, args, sort) to the
 * provider as is, and DocumentsProvider refuses that pre-O form. On a phone the binder transport
 * always passes the Bundle form, so this does the same. Named in robolectric.properties.
 */
@Implements(DocumentsProvider.class)
public class ShadowDocumentsProvider {

    /**
     * Robolectric injects the provider instance this shadow belongs to, so calls made through it
     * run the real DocumentsProvider code rather than this class.
     */
    @RealObject
    private DocumentsProvider realProvider;

    /**
     * Only this five-argument overload is replaced. The Bundle overload that the body calls is not
     * shadowed, so the call goes into the real provider and never loops back here.
     */
    @Implementation
    protected Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // createSqlQueryBundle puts the selection, its arguments and the sort order under
        // ContentResolver's QUERY_ARG_SQL_ keys. The trailing null means the query gets no
        // CancellationSignal.
        return realProvider.query(uri, projection,
                ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), null);
    }
}
