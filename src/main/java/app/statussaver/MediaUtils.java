/*
 * Static media helpers for the status and cleaner screens. saveMedia copies a status into the
 * app's Download folders, and isVideoFile sorts media by MIME type. shareMedia and
 * shareMediaToWhatsApp both build one ACTION_SEND intent through buildShareIntent. Smaller helpers
 * check for installed apps, find a country code, build a loading dialog and capitalize text.
 * Nothing here keeps state; the direct share only reads WhatsAppConstants.isWhatsApp.
 */
package app.statussaver;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import app.telvomex.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.Locale;

/**
 * Media helpers shared by the screens. A path here is either a plain file path (saved statuses)
 * or a content:// document URI string (statuses and cleaner files picked through a folder tree),
 * so every helper accepts both.
 */
public class MediaUtils {

    private static final String TAG = "MediaUtils";

    /**
     * Only logs: it is called from worker threads inside BackgroundTask.call(), so it must not
     * touch UI and must never throw.
     */
    public static void logException(Throwable throwable) {
        Log.e(TAG, "Unexpected error", throwable);
    }

    /**
     * An unshown, non-cancelable dialog with a spinner; callers show it in onPreExecute and
     * dismiss it in onPostExecute, so the user cannot close it halfway through the work.
     */
    public static AlertDialog createLoadingDialog(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        // Converts 24 dp to pixels: density 2.0 gives 48 px and 3.0 gives 72 px.
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        progressBar.setPadding(padding, padding, padding, padding);
        return new AlertDialog.Builder(context)
                .setView(progressBar)
                .setCancelable(false)
                .create();
    }

    /**
     * Copies the file or document into Download/<app_folder>/<images_folder>, or
     * Download/<app_folder>/Videos for a video, the folders the Downloaded tabs list, keeping
     * its name. Returns true when the copy is in place. It shows nothing, because StatusFragment
     * calls it off the main thread; the callers pick the toast from the result.
     */
    public static boolean saveMedia(Context context, String path) {
        // This one prefix test decides both how the name is read and how the bytes are opened
        // below.
        boolean isDocument = path.startsWith("content://");
        String name = isDocument ? DocumentFile.fromSingleUri(context, Uri.parse(path)).getName() : new File(path).getName();
        // TextUtils.isEmpty is also true for null, so a document whose provider reports no name
        // ends the save with false.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // A file named a.mp4 is guessed as video/mp4 and goes to Videos; a.jpg is image/jpeg and
        // goes to the images folder.
        String folder = isVideoFile(context, path) ? "Videos" : context.getString(R.string.images_folder);
        // For a.mp4 the target is <external storage>/Download/<app_folder>/Videos/a.mp4.
        File directory = new File(Environment.getExternalStorageDirectory() + "/Download/" + context.getString(R.string.app_folder) + "/" + folder);
        // FileOutputStream replaces any existing file of the same name, so a later status with
        // that name overwrites the earlier copy.
        File target = new File(directory, name);
        // A saved file saved again is already in place; copying it onto itself would truncate it.
        if (!isDocument && target.getAbsolutePath().equals(new File(path).getAbsolutePath())) {
            return target.isFile();
        }
        // mkdirs creates every missing parent, so false here means the folder neither existed nor
        // could be made.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            return false;
        }
        // try-with-resources closes both streams on every path, including when the copy fails
        // partway.
        try (InputStream in = isDocument ? context.getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path);
             OutputStream out = new FileOutputStream(target)) {
            // A fixed 8 KB buffer keeps memory flat even for large videos.
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 only at end of stream; a short read just loops again.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (Exception e) {
            logException(e);
            // The saved folders are listed unfiltered, so no partial file may stay behind.
            target.delete();
            return false;
        }
        return target.isFile();
    }

    /**
     * For a document the provider's MIME type decides; a file, or a document whose type is
     * unknown, is judged by its extension like the adapters do. Unknown counts as not a video.
     */
    public static boolean isVideoFile(Context context, String path) {
        String mimeType = null;
        if (path.startsWith("content://")) {
            // getType asks the provider and may return null, which falls through to the extension
            // guess.
            mimeType = context.getContentResolver().getType(Uri.parse(path));
        }
        if (mimeType == null) {
            // guessContentTypeFromName looks only at the end of the string, so a URI without an
            // extension gives null, which counts as not a video.
            mimeType = URLConnection.guessContentTypeFromName(path);
        }
        // Any video subtype counts; image, audio or null do not.
        return mimeType != null && mimeType.startsWith("video");
    }

    // Lets the user pick any app to receive the media.
    public static void shareMedia(Context context, boolean isVideo, String path) {
        try {
            context.startActivity(Intent.createChooser(buildShareIntent(context, isVideo, path), "Share via"));
        } catch (Exception e) {
            // Failures are only logged, and the user sees no message. One example: getUriForFile
            // rejects a file outside the provider's configured paths.
            logException(e);
        }
    }

    /**
     * Sends the media straight to the app chosen on Home (isWhatsApp), with a toast when that app
     * is missing.
     */
    public static void shareMediaToWhatsApp(Context context, boolean isVideo, String path) {
        try {
            Intent intent = buildShareIntent(context, isVideo, path);
            // Naming the package skips the chooser; if that app is missing, startActivity throws
            // ActivityNotFoundException, which the catch below turns into a toast.
            intent.setPackage(WhatsAppConstants.isWhatsApp ? "com.whatsapp" : "com.whatsapp.w4b");
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, WhatsAppConstants.isWhatsApp ? R.string.whatsAppNotInstalled : R.string.businessNotInstalled, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * A document URI is shared as it is; a plain file goes through the app's FileProvider
     * (authority package name + ".provider", as StatusGridAdapter uses), since file:// URIs may
     * not leave the app.
     */
    private static Intent buildShareIntent(Context context, boolean isVideo, String path) {
        Uri uri = path.startsWith("content://") ? Uri.parse(path)
                : FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(isVideo ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app temporary read access to this URI; without the flag it could
        // not open the content.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Gates the screens that need WhatsApp or WhatsApp Business; the manifest's queries make the
     * packages visible on API 30+.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details, because only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * ISO 3166 code of the network, else of the SIM, else of the locale; never null, because
     * DirectActivity passes it through requireNonNull. An empty code leaves the picker's default.
     */
    public static String getNetworkCountry(Context context) {
        String country = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // The network code can be empty, for example when the phone has no signal; the SIM is
            // tried next.
            country = telephonyManager.getNetworkCountryIso();
            if (TextUtils.isEmpty(country)) {
                country = telephonyManager.getSimCountryIso();
            }
        }
        if (TextUtils.isEmpty(country)) {
            // The locale's country can itself be "", which is then returned as is.
            country = Locale.getDefault().getCountry();
        }
        // For example "us" becomes "US". Locale.ROOT keeps the upper-casing the same under every
        // device language.
        return country == null ? "" : country.toUpperCase(Locale.ROOT);
    }

    // "image" becomes "Image"; null or empty input (a missing extra) is returned as it is.
    public static String capitalize(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1);
    }
}
