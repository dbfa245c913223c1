/*
 * Shows how much storage each chat-media category takes (image, video, document, audio, gif,
 * sticker, wallpaper) and opens a screen for the category the user taps. onCreate stores the
 * activity in the activity field and wires the click listeners, and onResume recomputes the sizes
 * in a background task that sums file lengths from folder URIs held in PrefsStore. A tap builds
 * percent-encoded folder paths, checks that the package matching the static isWhatsApp flag is
 * installed, and then passes the intent to ActivityStarter. The intent starts only when a Handler
 * message with what == 1 arrives. The same isWhatsApp flag chooses between the regular and
 * business paths and package names throughout.
 */
package com.galtetor.telvomex.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;

import app.telvomex.R;

import app.statussaver.MediaUtils;
import app.statussaver.PrefsStore;
import app.statussaver.WhatsAppConstants;

import task.BackgroundTask;
import task.TaskRunner;

import ads.ActivityStarter;

import java.io.File;

public class CleanCategoryActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to this in onCreate and used both as the Context and as the shared click listener, so it
     * is null until onCreate has run.
     */
    public CleanCategoryActivity activity;

    // Adds up the lengths of the plain files; folders count as zero.
    public static long sumFileSizes(final DocumentFile[] files) {
        long total = 0L;
        // resolveDocumentFiles returns null when a folder is missing or not accessible, and this
        // check turns that case into a size of 0 instead of a failing loop.
        if (files == null) {
            return 0L;
        }
        // Subfolders are not walked into, so Sent and Private folders are counted only when their
        // own paths are passed. For example, two files of 100 and 250 bytes plus one folder give
        // 350.
        for (final DocumentFile documentFile : files) {
            total += (documentFile.isFile() ? documentFile.length() : 0);
        }
        return total;
    }

    // Computes the size of every media category in the background and shows it when done.
    public final void loadStorageSizes() {
        // The fields start empty, are filled by call and are copied into the text views by
        // onPostExecute. Any field that call did not reach stays "" and clears its text view.
        final BackgroundTask<Object> backgroundTask = new BackgroundTask<Object>() {
            public String imageSize = "";
            public String videoSize = "";
            public String documentSize = "";
            public String audioSize = "";
            public String stickerSize = "";
            public String wallpaperSize = "";
            public String gifSize = "";

            @Override
            public void onPostExecute(final Object o) {
                ((TextView)activity.findViewById(R.id.txtImageSize)).setText(this.imageSize);
                ((TextView)activity.findViewById(R.id.txtVideoSize)).setText(this.videoSize);
                ((TextView)activity.findViewById(R.id.txtDocumentSize)).setText(this.documentSize);
                ((TextView)activity.findViewById(R.id.txtAudioSize)).setText(this.audioSize);
                ((TextView)activity.findViewById(R.id.txtGifSize)).setText(this.gifSize);
                ((TextView)activity.findViewById(R.id.txtStickerSize)).setText(this.stickerSize);
                ((TextView)activity.findViewById(R.id.txtWallpaperSize)).setText(this.wallpaperSize);
            }

            @Override
            public Object call() {
                // An exception from a path lookup or a DocumentFile call is logged, and the sizes
                // assigned before it are still shown.
                try {
                    // isWhatsApp picks the plain PrefsStore paths, and otherwise the getBusiness*
                    // ones. Image, video, document, audio and gif add up their received, sent and
                    // private folders, while sticker and wallpaper use one folder each.
                    if (WhatsAppConstants.isWhatsApp) {
                        this.imageSize = Formatter.formatShortFileSize(activity, sumPathSizes(new String[] { PrefsStore.getImagePath(activity), PrefsStore.getImageSentPath(activity), PrefsStore.getImagePrivatePath(activity) }));
                        this.videoSize = Formatter.formatShortFileSize(activity, sumPathSizes(new String[] { PrefsStore.getVideoPath(activity), PrefsStore.getVideoSentPath(activity), PrefsStore.getVideoPrivatePath(activity) }));
                        this.documentSize = Formatter.formatShortFileSize(activity, sumPathSizes(new String[] { PrefsStore.getDocumentPath(activity), PrefsStore.getDocumentSentPath(activity), PrefsStore.getDocumentPrivatePath(activity) }));
                        this.audioSize = Formatter.formatShortFileSize(activity, sumPathSizes(new String[] { PrefsStore.getAudioPath(activity), PrefsStore.getAudioSentPath(activity), PrefsStore.getAudioPrivatePath(activity) }));
                        this.gifSize = Formatter.formatShortFileSize(activity, sumPathSizes(new String[] { PrefsStore.getGifPath(activity), PrefsStore.getGifSentPath(activity), PrefsStore.getGifPrivatePath(activity) }));
                        this.stickerSize = Formatter.formatShortFileSize(activity, sumPathSizes(new String[] { PrefsStore.getStickerPath(activity) }));
                        this.wallpaperSize = Formatter.formatShortFileSize(activity, sumPathSizes(new String[] { PrefsStore.getWallpaperPath(activity) }));
                    } else {
                        this.imageSize = Formatter.formatShortFileSize(activity, sumPathSizes(new String[] { PrefsStore.getBusinessImagePath(activity), PrefsStore.getBusinessImageSentPath(activity), PrefsStore.getBusinessImagePrivatePath(activity) }));
                        this.videoSize = Formatter.formatShortFileSize(activity, sumPathSizes(new String[] { PrefsStore.getBusinessVideoPath(activity), PrefsStore.getBusinessVideoSentPath(activity), PrefsStore.getBusinessVideoPrivatePath(activity) }));
                        this.documentSize = Formatter.formatShortFileSize(activity, sumPathSizes(new String[] { PrefsStore.getBusinessDocumentPath(activity), PrefsStore.getBusinessDocumentSentPath(activity), PrefsStore.getBusinessDocumentPrivatePath(activity) }));
                        this.audioSize = Formatter.formatShortFileSize(activity, sumPathSizes(new String[] { PrefsStore.getBusinessAudioPath(activity), PrefsStore.getBusinessAudioSentPath(activity), PrefsStore.getBusinessAudioPrivatePath(activity) }));
                        this.gifSize = Formatter.formatShortFileSize(activity, sumPathSizes(new String[] { PrefsStore.getBusinessGifPath(activity), PrefsStore.getBusinessGifSentPath(activity), PrefsStore.getBusinessGifPrivatePath(activity) }));
                        this.stickerSize = Formatter.formatShortFileSize(activity, sumPathSizes(new String[] { PrefsStore.getBusinessStickerPath(activity) }));
                        this.wallpaperSize = Formatter.formatShortFileSize(activity, sumPathSizes(new String[] { PrefsStore.getBusinessWallpaperPath(activity) }));
                    }
                }
                catch (Exception ex) {
                    MediaUtils.logException(ex);
                }
                // The result is not used, because onPostExecute reads the fields of this task
                // instead.
                return null;
            }
        };
        // A new runner is made on every call, and onResume calls this on every resume, so
        // returning from a category screen recomputes the sizes.
        new TaskRunner().execute(backgroundTask);
    }

    /**
     * Sums the sizes of several folders given as tree URI strings and returns their total in
     * bytes.
     */
    public final long sumPathSizes(final String... paths) {
        long total = 0L;
        for (int length = paths.length, i = 0; i < length; ++i) {
            // An empty string is skipped without being resolved. For example, with paths {a, "",
            // c} only a and c are summed. A null entry would throw here, and inside call that
            // exception goes to its catch.
            if (!paths[i].equalsIgnoreCase("")) {
                total += sumFileSizes(this.resolveDocumentFiles(paths[i]));
            }
        }
        return total;
    }

    /**
     * Starts the category screen only when the package that matches isWhatsApp is installed.
     * Otherwise it shows a short toast and starts nothing.
     */
    public void openCategory(final String category, final String receivePath, final String sentPath, final String privatePath) {
        if (WhatsAppConstants.isWhatsApp) {
            if (MediaUtils.isAppInstalled(this.activity, "com.whatsapp")) {
                this.startCleanTabs(category, receivePath, sentPath, privatePath);
            } else {
                Toast.makeText(this.activity, R.string.whatsAppNotInstalled, Toast.LENGTH_SHORT).show();
            }
        } else if (MediaUtils.isAppInstalled(this.activity, "com.whatsapp.w4b")) {
            this.startCleanTabs(category, receivePath, sentPath, privatePath);
        } else {
            Toast.makeText(this.activity, R.string.businessNotInstalled, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like openCategory but passes a single folder to StickerWallPaperActivity. It uses the
     * same package check and shows the same toasts.
     */
    public void openMediaFolder(final String category, final String folderPath) {
        if (WhatsAppConstants.isWhatsApp) {
            if (MediaUtils.isAppInstalled(this.activity, "com.whatsapp")) {
                this.startStickerWallPaper(category, folderPath);
            } else {
                Toast.makeText(this.activity, R.string.whatsAppNotInstalled, Toast.LENGTH_SHORT).show();
            }
        } else if (MediaUtils.isAppInstalled(this.activity, "com.whatsapp.w4b")) {
            this.startStickerWallPaper(category, folderPath);
        } else {
            Toast.makeText(this.activity, R.string.businessNotInstalled, Toast.LENGTH_SHORT).show();
        }
    }

    // Lists the children of the given tree URI if it is a readable and writable folder.
    public DocumentFile[] resolveDocumentFiles(final String treeUri) {
        // Uri.parse does not validate the string, so a value that is not a tree URI is sorted out
        // by the null and exists checks below.
        final DocumentFile documentFile = DocumentFile.fromTreeUri(this.getApplicationContext(), Uri.parse(treeUri));
        DocumentFile[] files = null;
        // The folder must be writable as well as readable, so a read-only folder gives null and
        // counts as 0 bytes.
        if (documentFile != null && documentFile.exists() && documentFile.isDirectory() && documentFile.canRead() && documentFile.canWrite()) {
            files = documentFile.listFiles();
        }
        return files;
    }

    /**
     * Adds the app-name prefix chosen by isWhatsApp to the suffix, then the media-folder prefix.
     * For example, " Images%2FSent" becomes the prefix, then " Images", then "%2FSent", where %2F
     * is an encoded '/'.
     */
    public final String getWhatsAppPath(final String suffix) {
        if (WhatsAppConstants.isWhatsApp) {
            return this.getWhatsAppMediaPath("WhatsApp" + suffix);
        }
        return this.getWhatsAppBusinessMediaPath("WhatsApp Business" + suffix);
    }

    // Uses the Android/media location when that media folder exists.
    public String getWhatsAppMediaPath(final String folder) {
        // The check looks at the real file-system path with slashes, but the return value is the
        // percent-encoded relative form with %2F. When the Android/media folder is missing, the
        // older top-level prefix is returned with the same folder appended.
        if (new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp" + File.separator + "Media").isDirectory()) {
            return "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F" + folder;
        }
        return "WhatsApp%2FMedia%2F" + folder;
    }

    /**
     * Same choice as getWhatsAppMediaPath but for the business package folders. The space in the
     * folder name is left unencoded.
     */
    public String getWhatsAppBusinessMediaPath(final String folder) {
        if (new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp.w4b/WhatsApp Business" + File.separator + "Media").isDirectory()) {
            return "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F" + folder;
        }
        return "WhatsApp Business%2FMedia%2F" + folder;
    }

    /**
     * Must run after setContentView, or the lookups return null, and after the activity field is
     * set, since that field is the listener. All eight views then share onClick, which tells them
     * apart by id.
     */
    public void setupClickListeners() {
        final ImageView backButton = findViewById(R.id.imgBack);
        final RelativeLayout imageLayout = findViewById(R.id.layoutImage);
        final RelativeLayout videoLayout = findViewById(R.id.layoutVideo);
        final RelativeLayout documentLayout = findViewById(R.id.layoutDocument);
        final RelativeLayout audioLayout = findViewById(R.id.layoutAudio);
        final RelativeLayout gifLayout = findViewById(R.id.layoutGif);
        final RelativeLayout stickerLayout = findViewById(R.id.layoutSticker);
        final RelativeLayout wallpaperLayout = findViewById(R.id.layoutWallpaper);
        backButton.setOnClickListener(this.activity);
        imageLayout.setOnClickListener(this.activity);
        videoLayout.setOnClickListener(this.activity);
        documentLayout.setOnClickListener(this.activity);
        audioLayout.setOnClickListener(this.activity);
        gifLayout.setOnClickListener(this.activity);
        stickerLayout.setOnClickListener(this.activity);
        wallpaperLayout.setOnClickListener(this.activity);
    }

    // Message 1 means the prepared intent may be started now.
    public final boolean handleLaunchMessage(final Intent intent, final Message message) {
        // Any other code starts nothing, but the method still returns true, so the message counts
        // as handled.
        if (message.what == 1) {
            this.startActivity(intent);
        }
        return true;
    }

    public void startCleanTabs(final String category, final String receivePath, final String sentPath, final String privatePath) {
        // The category and the three encoded paths go along as string extras under these keys.
        final Intent intent = new Intent(this.activity, CleanTabsActivity.class);
        intent.putExtra("category", category);
        intent.putExtra("receivePath", receivePath);
        intent.putExtra("sentPath", sentPath);
        intent.putExtra("privatePath", privatePath);
        // The activity is not started here; launchWithAd hands it over to the ad flow.
        this.launchWithAd(intent);
    }

    public void startStickerWallPaper(final String category, final String folderPath) {
        // Carries the category name and a single encoded folder path.
        final Intent intent = new Intent(this.activity, StickerWallPaperActivity.class);
        intent.putExtra("category", category);
        intent.putExtra("folderPath", folderPath);
        this.launchWithAd(intent);
    }

    public void launchWithAd(final Intent intent) {
        // The lambda captures the intent, so the intent starts only if a message with what == 1
        // reaches this handler. Handler(Callback) binds to the looper of the calling thread, which
        // here is the thread that ran onClick.
        ActivityStarter.showAdThen(this.activity, new Handler(message -> CleanCategoryActivity.this.handleLaunchMessage(intent, message)));
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default behaviour. The imgBack button reaches it through onClick.
        super.onBackPressed();
    }

    @Override
    public void onClick(final View view) {
        // The five media categories pass received, Sent and Private paths built from one suffix.
        // For example, gif uses " Animated Gifs", " Animated Gifs%2FSent" and " Animated
        // Gifs%2FPrivate". Sticker passes one path.
        final int id = view.getId();
        if (id == R.id.layoutImage) {
            this.openCategory("image", this.getWhatsAppPath(" Images"), this.getWhatsAppPath(" Images%2FSent"), this.getWhatsAppPath(" Images%2FPrivate"));
        } else if (id == R.id.layoutVideo) {
            this.openCategory("video", this.getWhatsAppPath(" Video"), this.getWhatsAppPath(" Video%2FSent"), this.getWhatsAppPath(" Video%2FPrivate"));
        } else if (id == R.id.layoutDocument) {
            this.openCategory("document", this.getWhatsAppPath(" Documents"), this.getWhatsAppPath(" Documents%2FSent"), this.getWhatsAppPath(" Documents%2FPrivate"));
        } else if (id == R.id.layoutAudio) {
            this.openCategory("audio", this.getWhatsAppPath(" Audio"), this.getWhatsAppPath(" Audio%2FSent"), this.getWhatsAppPath(" Audio%2FPrivate"));
        } else if (id == R.id.layoutGif) {
            this.openCategory("gif", this.getWhatsAppPath(" Animated Gifs"), this.getWhatsAppPath(" Animated Gifs%2FSent"), this.getWhatsAppPath(" Animated Gifs%2FPrivate"));
        } else if (id == R.id.layoutSticker) {
            this.openMediaFolder("sticker", this.getWhatsAppPath(" Stickers"));
        } else if (id == R.id.layoutWallpaper) {
            // Wallpaper skips getWhatsAppPath, so "WallPaper" is added after the media prefix
            // without the app-name prefix that the other categories get.
            if (WhatsAppConstants.isWhatsApp) {
                this.openMediaFolder("wallpaper", this.getWhatsAppMediaPath("WallPaper"));
            } else {
                this.openMediaFolder("wallpaper", this.getWhatsAppBusinessMediaPath("WallPaper"));
            }
        } else if (id == R.id.imgBack) {
            this.onBackPressed();
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before setupClickListeners looks up its views.
        this.setContentView(R.layout.activityCleanCategory);
        // This must come before setupClickListeners and ActivityStarter.initAds, because both use
        // this.activity.
        this.activity = this;
        this.setupClickListeners();
        ActivityStarter.initAds(this.activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.loadStorageSizes();
    }
}
