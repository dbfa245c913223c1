/*
 * Supplies the storage pieces the app's document-tree access needs under Robolectric, and a way to
 * mark another package as installed. install() registers ExternalStorageProvider under its own
 * authority and sets a single primary emulated volume over Robolectric's external storage
 * directory. treeUri builds tree URIs for that provider with "primary:" ids, the form the tests
 * also use for document ids. All members are static; install() must run again in every test before
 * any URI is resolved.
 */
package host;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;

import com.android.externalstorage.ExternalStorageProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStorageManager;
import org.robolectric.shadows.StorageVolumeBuilder;

import static org.robolectric.Shadows.shadowOf;

/**
 * Gives Robolectric the storage parts a phone's system has: the external-storage documents
 * provider and a primary volume. installApp adds an installed app, such as WhatsApp. The start command and the tests both call install(); Robolectric
 * drops registered providers and volumes between tests, so each test calls it again. Queries reach
 * the provider through ShadowDocumentsProvider, named in robolectric.properties.
 */
public final class HostSetup {

    private HostSetup() {
    }

    /** Registers the documents provider and the primary volume for the running application. */
    public static void install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = ExternalStorageProvider.AUTHORITY;
        info.packageName = "com.android.externalstorage";
        info.name = ExternalStorageProvider.class.getName();
        // DocumentsProvider.attachInfo refuses a provider without these, as the system's has them.
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        // create(info) attaches a live provider instance under this info, so resolver calls for
        // AUTHORITY reach it.
        Robolectric.buildContentProvider(ExternalStorageProvider.class).create(info);

        Context context = RuntimeEnvironment.getApplication();
        ShadowStorageManager storage = shadowOf(context.getSystemService(StorageManager.class));
        // Reset first so a second install() in one test still leaves one primary volume.
        storage.resetStorageVolumeList();
        // Emulated, so createOpenDocumentTreeIntent() points at the provider's "primary" root.
        storage.addStorageVolume(new StorageVolumeBuilder("emulated",
                Environment.getExternalStorageDirectory(), "Internal shared storage",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true)
                .setIsEmulated(true)
                .build());
    }

    /** Installs an app, e.g. "com.whatsapp", with a launcher activity, as a phone that has it installed. */
    public static void installApp(String packageName) {
        // A package name plus application info is enough for the package manager to list the
        // package as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).installPackage(info);
        // An activity named after the package plus ".Main", carrying a MAIN/LAUNCHER filter, is
        // what getLaunchIntentForPackage resolves for this package.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(pm).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, launcher);
    }

    /** The tree URI the folder picker returns for a folder under external storage, e.g. "WhatsApp/Media". */
    public static Uri treeUri(String relativePath) {
        // For example, "WhatsApp/Media" gives a tree URI under the provider's authority whose
        // document id is primary:WhatsApp/Media.
        return DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:" + relativePath);
    }
}
