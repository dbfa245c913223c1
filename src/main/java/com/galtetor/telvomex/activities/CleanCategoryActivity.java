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

/**
 * Shows each media category with its total size. A tap builds an intent for the chosen category
 * and starts it only through ActivityStarter and handleLaunchMessage.
 */
public class CleanCategoryActivity extends AppCompatActivity implements View.OnClickListener {
    public CleanCategoryActivity activity;

    /**
     * Returns the self-reference set in onCreate, which is null before onCreate runs.
     */
    public static CleanCategoryActivity getActivity(final CleanCategoryActivity cleanCategoryActivity) {
        final CleanCategoryActivity mainActivity = cleanCategoryActivity.activity;
        return mainActivity;
    }

    public static long sumPathSizesOf(final CleanCategoryActivity cleanCategoryActivity, final String[] array) {
        return cleanCategoryActivity.sumPathSizes(array);
    }

    // Adds up the lengths of the plain files; folders count as zero.
    public static long sumFileSizes(final DocumentFile[] array) {
        long n = 0L;
        // A null array stands for a folder that resolveDocumentFiles could not list, so it adds 0
        // bytes.
        if (array == null) {
            return 0L;
        }
        for (final DocumentFile documentFile : array) {
            n += (documentFile.isFile() ? documentFile.length() : 0);
        }
        return n;
    }

    // Computes the size of every media category in the background and shows it when done.
    public final void loadStorageSizes() {
        // Every field starts as "", so a category not yet computed when call() throws keeps its
        // empty text.
        final BackgroundTask<Object> backgroundTask = new BackgroundTask<Object>() {
            public String imageSize = "";
            public String videoSize = "";
            public String documentSize = "";
            public String audioSize = "";
            public String stickerSize = "";
            public String wallpaperSize = "";
            public String gifSize = "";

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public void onPostExecute(final Object o) {
                ((TextView)CleanCategoryActivity.getActivity(CleanCategoryActivity.this).findViewById(R.id.txtImageSize)).setText(this.imageSize);
                ((TextView)CleanCategoryActivity.getActivity(CleanCategoryActivity.this).findViewById(R.id.txtVideoSize)).setText(this.videoSize);
                ((TextView)CleanCategoryActivity.getActivity(CleanCategoryActivity.this).findViewById(R.id.txtDocumentSize)).setText(this.documentSize);
                ((TextView)CleanCategoryActivity.getActivity(CleanCategoryActivity.this).findViewById(R.id.txtAudioSize)).setText(this.audioSize);
                ((TextView)CleanCategoryActivity.getActivity(CleanCategoryActivity.this).findViewById(R.id.txtGifSize)).setText(this.gifSize);
                ((TextView)CleanCategoryActivity.getActivity(CleanCategoryActivity.this).findViewById(R.id.txtStickerSize)).setText(this.stickerSize);
                ((TextView)CleanCategoryActivity.getActivity(CleanCategoryActivity.this).findViewById(R.id.txtWallpaperSize)).setText(this.wallpaperSize);
            }

            @Override
            public Object call() {
                try {
                    // isWhatsApp picks the plain PrefsStore paths, and otherwise the getBusiness*
                    // ones. Image, video, document, audio and gif add up their received, sent and
                    // private folders, while sticker and wallpaper use one folder each.
                    if (WhatsAppConstants.isWhatsApp) {
                        this.imageSize = Formatter.formatShortFileSize(CleanCategoryActivity.getActivity(CleanCategoryActivity.this), CleanCategoryActivity.sumPathSizesOf(CleanCategoryActivity.this, new String[] { PrefsStore.getImagePath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getImageSentPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getImagePrivatePath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)) }));
                        this.videoSize = Formatter.formatShortFileSize(CleanCategoryActivity.getActivity(CleanCategoryActivity.this), CleanCategoryActivity.sumPathSizesOf(CleanCategoryActivity.this, new String[] { PrefsStore.getVideoPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getVideoSentPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getVideoPrivatePath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)) }));
                        this.documentSize = Formatter.formatShortFileSize(CleanCategoryActivity.getActivity(CleanCategoryActivity.this), CleanCategoryActivity.sumPathSizesOf(CleanCategoryActivity.this, new String[] { PrefsStore.getDocumentPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getDocumentSentPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getDocumentPrivatePath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)) }));
                        this.audioSize = Formatter.formatShortFileSize(CleanCategoryActivity.getActivity(CleanCategoryActivity.this), CleanCategoryActivity.sumPathSizesOf(CleanCategoryActivity.this, new String[] { PrefsStore.getAudioPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getAudioSentPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getAudioPrivatePath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)) }));
                        this.gifSize = Formatter.formatShortFileSize(CleanCategoryActivity.getActivity(CleanCategoryActivity.this), CleanCategoryActivity.sumPathSizesOf(CleanCategoryActivity.this, new String[] { PrefsStore.getGifPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getGifSentPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getGifPrivatePath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)) }));
                        this.stickerSize = Formatter.formatShortFileSize(CleanCategoryActivity.getActivity(CleanCategoryActivity.this), CleanCategoryActivity.sumPathSizesOf(CleanCategoryActivity.this, new String[] { PrefsStore.getStickerPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)) }));
                        this.wallpaperSize = Formatter.formatShortFileSize(CleanCategoryActivity.getActivity(CleanCategoryActivity.this), CleanCategoryActivity.sumPathSizesOf(CleanCategoryActivity.this, new String[] { PrefsStore.getWallpaperPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)) }));
                    } else {
                        this.imageSize = Formatter.formatShortFileSize(CleanCategoryActivity.getActivity(CleanCategoryActivity.this), CleanCategoryActivity.sumPathSizesOf(CleanCategoryActivity.this, new String[] { PrefsStore.getBusinessImagePath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getBusinessImageSentPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getBusinessImagePrivatePath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)) }));
                        this.videoSize = Formatter.formatShortFileSize(CleanCategoryActivity.getActivity(CleanCategoryActivity.this), CleanCategoryActivity.sumPathSizesOf(CleanCategoryActivity.this, new String[] { PrefsStore.getBusinessVideoPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getBusinessVideoSentPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getBusinessVideoPrivatePath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)) }));
                        this.documentSize = Formatter.formatShortFileSize(CleanCategoryActivity.getActivity(CleanCategoryActivity.this), CleanCategoryActivity.sumPathSizesOf(CleanCategoryActivity.this, new String[] { PrefsStore.getBusinessDocumentPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getBusinessDocumentSentPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getBusinessDocumentPrivatePath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)) }));
                        this.audioSize = Formatter.formatShortFileSize(CleanCategoryActivity.getActivity(CleanCategoryActivity.this), CleanCategoryActivity.sumPathSizesOf(CleanCategoryActivity.this, new String[] { PrefsStore.getBusinessAudioPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getBusinessAudioSentPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getBusinessAudioPrivatePath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)) }));
                        this.gifSize = Formatter.formatShortFileSize(CleanCategoryActivity.getActivity(CleanCategoryActivity.this), CleanCategoryActivity.sumPathSizesOf(CleanCategoryActivity.this, new String[] { PrefsStore.getBusinessGifPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getBusinessGifSentPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)), PrefsStore.getBusinessGifPrivatePath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)) }));
                        this.stickerSize = Formatter.formatShortFileSize(CleanCategoryActivity.getActivity(CleanCategoryActivity.this), CleanCategoryActivity.sumPathSizesOf(CleanCategoryActivity.this, new String[] { PrefsStore.getBusinessStickerPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)) }));
                        this.wallpaperSize = Formatter.formatShortFileSize(CleanCategoryActivity.getActivity(CleanCategoryActivity.this), CleanCategoryActivity.sumPathSizesOf(CleanCategoryActivity.this, new String[] { PrefsStore.getBusinessWallpaperPath(CleanCategoryActivity.getActivity(CleanCategoryActivity.this)) }));
                    }
                }
                catch (Exception ex) {
                    // The exception is only logged; call() still returns null and the sizes
                    // computed so far stay set.
                    MediaUtils.logException(ex);
                }
                return null;
            }
        };
        // A fresh task starts on every call, and onResume makes that call each time the screen
        // resumes.
        new TaskRunner().execute(backgroundTask);
    }

    public final long sumPathSizes(final String... array) {
        long n = 0L;
        // Blank entries are skipped. An entry whose folder fails the checks in
        // resolveDocumentFiles also adds 0, so a category can show zero without any error.
        for (int length = array.length, i = 0; i < length; ++i) {
            if (!array[i].equalsIgnoreCase("")) {
                n += sumFileSizes(this.resolveDocumentFiles(array[i]));
            }
        }
        return n;
    }

    /**
     * Starts the category screen only when the package that matches isWhatsApp is installed.
     * Otherwise it shows a short toast (duration 0 is Toast.LENGTH_SHORT) and starts nothing.
     */
    public void openCategory(final String s, final String s2, final String s3, final String s4) {
        if (WhatsAppConstants.isWhatsApp) {
            if (MediaUtils.isAppInstalled(this.activity, "com.whatsapp")) {
                this.startCleanTabs(s, s2, s3, s4);
            } else {
                Toast.makeText(this.activity, R.string.whatsAppNotInstalled, 0).show();
            }
        } else if (MediaUtils.isAppInstalled(this.activity, "com.whatsapp.w4b")) {
            this.startCleanTabs(s, s2, s3, s4);
        } else {
            Toast.makeText(this.activity, R.string.businessNotInstalled, 0).show();
        }
    }

    /**
     * Same install check as openCategory, for the categories that use a single folder.
     */
    public void openMediaFolder(final String s, final String s2) {
        if (WhatsAppConstants.isWhatsApp) {
            if (MediaUtils.isAppInstalled(this.activity, "com.whatsapp")) {
                this.startStickerWallPaper(s, s2);
            } else {
                Toast.makeText(this.activity, R.string.whatsAppNotInstalled, 0).show();
            }
        } else if (MediaUtils.isAppInstalled(this.activity, "com.whatsapp.w4b")) {
            this.startStickerWallPaper(s, s2);
        } else {
            Toast.makeText(this.activity, R.string.businessNotInstalled, 0).show();
        }
    }

    // Lists the children of the given tree URI if it is a readable and writable folder.
    public DocumentFile[] resolveDocumentFiles(final String s) {
        // A null result, or any failed check, leaves files null, and sumFileSizes counts that as
        // 0.
        final DocumentFile documentFile = DocumentFile.fromTreeUri(this.getApplicationContext(), Uri.parse(s));
        DocumentFile[] files = null;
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
    public final String getWhatsAppPath(final String s) {
        if (WhatsAppConstants.isWhatsApp) {
            return this.getWhatsAppMediaPath("WhatsApp" + s);
        }
        return this.getWhatsAppBusinessMediaPath("WhatsApp Business" + s);
    }

    // Uses the Android/media location when that media folder exists.
    public String getWhatsAppMediaPath(final String s) {
        // The existence check runs on the real file system, while the returned path keeps its
        // separators encoded as %2F.
        if (new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp" + File.separator + "Media").isDirectory()) {
            return "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F" + s;
        }
        return "WhatsApp%2FMedia%2F" + s;
    }

    public String getWhatsAppBusinessMediaPath(final String s) {
        if (new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp.w4b/WhatsApp Business" + File.separator + "Media").isDirectory()) {
            return "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F" + s;
        }
        return "WhatsApp Business%2FMedia%2F" + s;
    }

    /**
     * Every listener is this.activity, so onCreate has to set it first. If it were still null,
     * taps on these views would do nothing.
     */
    public void setupClickListeners() {
        final ImageView imageView = findViewById(R.id.imgBack);
        final RelativeLayout relativeLayout = findViewById(R.id.layoutImage);
        final RelativeLayout relativeLayout2 = findViewById(R.id.layoutVideo);
        final RelativeLayout relativeLayout3 = findViewById(R.id.layoutDocument);
        final RelativeLayout relativeLayout4 = findViewById(R.id.layoutAudio);
        final RelativeLayout relativeLayout5 = findViewById(R.id.layoutGif);
        final RelativeLayout relativeLayout6 = findViewById(R.id.layoutSticker);
        final RelativeLayout relativeLayout7 = findViewById(R.id.layoutWallpaper);
        imageView.setOnClickListener(this.activity);
        relativeLayout.setOnClickListener(this.activity);
        relativeLayout2.setOnClickListener(this.activity);
        relativeLayout3.setOnClickListener(this.activity);
        relativeLayout4.setOnClickListener(this.activity);
        relativeLayout5.setOnClickListener(this.activity);
        relativeLayout6.setOnClickListener(this.activity);
        relativeLayout7.setOnClickListener(this.activity);
    }

    // Message 1 means the prepared intent may be started now.
    public final boolean handleLaunchMessage(final Intent intent, final Message message) {
        // Returning true marks any message as handled, so messages with a what other than 1 are
        // dropped without starting anything.
        if (message.what == 1) {
            this.startActivity(intent);
        }
        return true;
    }

    public void startCleanTabs(final String s, final String s2, final String s3, final String s4) {
        final Intent intent = new Intent(this.activity, CleanTabsActivity.class);
        intent.putExtra("category", s);
        intent.putExtra("receivePath", s2);
        intent.putExtra("sentPath", s3);
        intent.putExtra("privatePath", s4);
        this.checkStorageThenLaunch(intent);
    }

    public void startStickerWallPaper(final String s, final String s2) {
        final Intent intent = new Intent(this.activity, StickerWallPaperActivity.class);
        intent.putExtra("category", s);
        intent.putExtra("folderPath", s2);
        this.checkStorageThenLaunch(intent);
    }

    public void checkStorageThenLaunch(final Intent intent) {
        // This Handler uses the calling thread's Looper, so handleLaunchMessage and startActivity
        // run on that thread.
        ActivityStarter.showAdThen(this.activity, new Handler(message -> CleanCategoryActivity.this.handleLaunchMessage(intent, message)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(final View view) {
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
            // Wallpaper skips getWhatsAppPath, so "WallPaper" gets no app-name prefix, unlike
            // every other category.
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
        // Sizes are recomputed on every resume, including the return from a category screen
        // launched from here.
        this.loadStorageSizes();
    }
}
