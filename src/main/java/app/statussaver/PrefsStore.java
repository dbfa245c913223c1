/*
 * Keeps the app's settings in one private SharedPreferences file: a night-mode int and one string
 * per folder the user picked, each under its own key. All string access goes through the private
 * get and put, so every public getter returns the stored string or "", and every setter writes
 * asynchronously. The long lists are one-line wrappers over those two, and the Path-named readers
 * at the end only forward to the Wa or Wb getters. Changing a key or the file name leaves values
 * stored earlier unread.
 */
package app.statussaver;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The folders the user picked (tree URI strings) and the night mode, kept in SharedPreferences so
 * they outlive the process. Every name is one key: getX returns what setX stored, and "" until
 * then, because callers test for "" (or isEmpty) to mean "no folder chosen yet" and hand the value
 * straight to Uri.parse. Keys: Wa = WhatsApp, Wb = WhatsApp Business; plain = received, Sent,
 * Private.
 */
public class PrefsStore {

    private static final String PREFS_NAME = "status_saver_prefs";
    /**
     * Night mode is the only int value, so this key must never be written with putString, or
     * getInt throws ClassCastException.
     */
    private static final String KEY_NIGHT_MODE = "NightMode";

    /**
     * Looked up on every call; Android caches the instance per name within the process, so only
     * the first lookup reads the disk.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // apply() is enough: nothing reads the value back from another process.
    private static void put(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk later, so a get right after
        // a put already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    private static String get(Context context, String key) {
        // A missing key yields the "" default. Passing null to putString removes the key, so a
        // setter given null also reads back as "".
        String value = prefs(context).getString(key, "");
        return value == null ? "" : value;
    }

    /**
     * The stored AppCompatDelegate mode, MODE_NIGHT_NO until the user changes it, so on first run
     * the settings icon and the UI agree. SplashActivity applies it on every launch.
     */
    public static int getNightMode(Context context) {
        // Returned as is, so a caller may get any mode that setNightMode once stored, not only yes
        // or no.
        return prefs(context).getInt(KEY_NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static void setNightMode(Context context, int mode) {
        prefs(context).edit().putInt(KEY_NIGHT_MODE, mode).apply();
    }

    // Reads the stored preference, not the mode the delegate applies right now.
    public static boolean isNightMode(Context context) {
        // Any stored mode other than MODE_NIGHT_YES, such as following the system, counts as not
        // night.
        return getNightMode(context) == AppCompatDelegate.MODE_NIGHT_YES;
    }

    // Status folders of StatusFragment.
    public static String getWa(Context context) { return get(context, "Wa"); }
    /**
     * Stores the string exactly as given, with no check that it is a URI; storing "" makes the
     * folder read as not chosen again.
     */
    public static void setWa(Context context, String uri) { put(context, "Wa", uri); }
    public static String getWb(Context context) { return get(context, "Wb"); }
    /**
     * Kept apart from Wa, so picking a folder for one app never sets it for the other.
     */
    public static void setWb(Context context, String uri) { put(context, "Wb", uri); }

    // Cleaner folders of MediaFragment: received (plain), sent and private per category.
    public static String getWaImg(Context context) { return get(context, "WaImg"); }
    /**
     * Each cleaner key is the app prefix, the category and an optional suffix: WaImg, WaImgSent
     * and WaImgPrivate are three independent values.
     */
    public static void setWaImg(Context context, String uri) { put(context, "WaImg", uri); }
    public static String getWaImgSent(Context context) { return get(context, "WaImgSent"); }
    public static void setWaImgSent(Context context, String uri) { put(context, "WaImgSent", uri); }
    public static String getWaImgPrivate(Context context) { return get(context, "WaImgPrivate"); }
    public static void setWaImgPrivate(Context context, String uri) { put(context, "WaImgPrivate", uri); }
    public static String getWaVideo(Context context) { return get(context, "WaVideo"); }
    /**
     * Writing one key leaves its Sent and Private siblings as they were.
     */
    public static void setWaVideo(Context context, String uri) { put(context, "WaVideo", uri); }
    public static String getWaVideoSent(Context context) { return get(context, "WaVideoSent"); }
    public static void setWaVideoSent(Context context, String uri) { put(context, "WaVideoSent", uri); }
    public static String getWaVideoPrivate(Context context) { return get(context, "WaVideoPrivate"); }
    public static void setWaVideoPrivate(Context context, String uri) { put(context, "WaVideoPrivate", uri); }
    public static String getWaDocs(Context context) { return get(context, "WaDocs"); }
    /**
     * The key uses Docs, and the forwarding readers below call the same value Document.
     */
    public static void setWaDocs(Context context, String uri) { put(context, "WaDocs", uri); }
    public static String getWaDocsSent(Context context) { return get(context, "WaDocsSent"); }
    public static void setWaDocsSent(Context context, String uri) { put(context, "WaDocsSent", uri); }
    public static String getWaDocsPrivate(Context context) { return get(context, "WaDocsPrivate"); }
    public static void setWaDocsPrivate(Context context, String uri) { put(context, "WaDocsPrivate", uri); }
    public static String getWaAudio(Context context) { return get(context, "WaAudio"); }
    public static void setWaAudio(Context context, String uri) { put(context, "WaAudio", uri); }
    public static String getWaAudioSent(Context context) { return get(context, "WaAudioSent"); }
    public static void setWaAudioSent(Context context, String uri) { put(context, "WaAudioSent", uri); }
    public static String getWaAudioPrivate(Context context) { return get(context, "WaAudioPrivate"); }
    public static void setWaAudioPrivate(Context context, String uri) { put(context, "WaAudioPrivate", uri); }
    /**
     * Gif keys follow the same three-part pattern as the other categories.
     */
    public static String getWaGif(Context context) { return get(context, "WaGif"); }
    public static void setWaGif(Context context, String uri) { put(context, "WaGif", uri); }
    public static String getWaGifSent(Context context) { return get(context, "WaGifSent"); }
    public static void setWaGifSent(Context context, String uri) { put(context, "WaGifSent", uri); }
    public static String getWaGifPrivate(Context context) { return get(context, "WaGifPrivate"); }
    public static void setWaGifPrivate(Context context, String uri) { put(context, "WaGifPrivate", uri); }
    /**
     * The Wb block mirrors the Wa block key for key, changing only the prefix.
     */
    public static String getWbImg(Context context) { return get(context, "WbImg"); }
    public static void setWbImg(Context context, String uri) { put(context, "WbImg", uri); }
    public static String getWbImgSent(Context context) { return get(context, "WbImgSent"); }
    public static void setWbImgSent(Context context, String uri) { put(context, "WbImgSent", uri); }
    public static String getWbImgPrivate(Context context) { return get(context, "WbImgPrivate"); }
    public static void setWbImgPrivate(Context context, String uri) { put(context, "WbImgPrivate", uri); }
    public static String getWbVideo(Context context) { return get(context, "WbVideo"); }
    public static void setWbVideo(Context context, String uri) { put(context, "WbVideo", uri); }
    public static String getWbVideoSent(Context context) { return get(context, "WbVideoSent"); }
    public static void setWbVideoSent(Context context, String uri) { put(context, "WbVideoSent", uri); }
    public static String getWbVideoPrivate(Context context) { return get(context, "WbVideoPrivate"); }
    public static void setWbVideoPrivate(Context context, String uri) { put(context, "WbVideoPrivate", uri); }
    public static String getWbDocs(Context context) { return get(context, "WbDocs"); }
    public static void setWbDocs(Context context, String uri) { put(context, "WbDocs", uri); }
    public static String getWbDocsSent(Context context) { return get(context, "WbDocsSent"); }
    public static void setWbDocsSent(Context context, String uri) { put(context, "WbDocsSent", uri); }
    public static String getWbDocsPrivate(Context context) { return get(context, "WbDocsPrivate"); }
    public static void setWbDocsPrivate(Context context, String uri) { put(context, "WbDocsPrivate", uri); }
    public static String getWbAudio(Context context) { return get(context, "WbAudio"); }
    public static void setWbAudio(Context context, String uri) { put(context, "WbAudio", uri); }
    public static String getWbAudioSent(Context context) { return get(context, "WbAudioSent"); }
    public static void setWbAudioSent(Context context, String uri) { put(context, "WbAudioSent", uri); }
    public static String getWbAudioPrivate(Context context) { return get(context, "WbAudioPrivate"); }
    public static void setWbAudioPrivate(Context context, String uri) { put(context, "WbAudioPrivate", uri); }
    /**
     * Like all the others, an unset key here reads as "", so callers have to test for it before
     * parsing.
     */
    public static String getWbGif(Context context) { return get(context, "WbGif"); }
    public static void setWbGif(Context context, String uri) { put(context, "WbGif", uri); }
    public static String getWbGifSent(Context context) { return get(context, "WbGifSent"); }
    public static void setWbGifSent(Context context, String uri) { put(context, "WbGifSent", uri); }
    public static String getWbGifPrivate(Context context) { return get(context, "WbGifPrivate"); }
    public static void setWbGifPrivate(Context context, String uri) { put(context, "WbGifPrivate", uri); }

    // Single folders of StickerWallPaperActivity.
    public static String getWaSticker(Context context) { return get(context, "WaSticker"); }
    /**
     * Stickers and wallpapers have one folder per app, with no Sent or Private variants.
     */
    public static void setWaSticker(Context context, String uri) { put(context, "WaSticker", uri); }
    public static String getWaWall(Context context) { return get(context, "WaWall"); }
    public static void setWaWall(Context context, String uri) { put(context, "WaWall", uri); }
    public static String getWbSticker(Context context) { return get(context, "WbSticker"); }
    public static void setWbSticker(Context context, String uri) { put(context, "WbSticker", uri); }
    public static String getWbWall(Context context) { return get(context, "WbWall"); }
    public static void setWbWall(Context context, String uri) { put(context, "WbWall", uri); }

    /*
     * CleanCategoryActivity sums the sizes of the folders picked on the cleaner screens, so these
     * names read the getters above (Image = Img, Document = Docs, Wallpaper = Wall, plain =
     * received; the Business names read the Wb keys).
     */
    public static String getImagePath(Context context) { return getWaImg(context); }
    /**
     * Reads the same key as getWaImgSent, so setWaImgSent(ctx, "x") makes this return "x".
     */
    public static String getImageSentPath(Context context) { return getWaImgSent(context); }
    public static String getImagePrivatePath(Context context) { return getWaImgPrivate(context); }
    /**
     * These readers always read the WhatsApp keys, whatever WhatsAppConstants.isWhatsApp holds.
     */
    public static String getVideoPath(Context context) { return getWaVideo(context); }
    public static String getVideoSentPath(Context context) { return getWaVideoSent(context); }
    public static String getVideoPrivatePath(Context context) { return getWaVideoPrivate(context); }
    /**
     * Document maps to the Docs key, so this returns what setWaDocs stored.
     */
    public static String getDocumentPath(Context context) { return getWaDocs(context); }
    public static String getDocumentSentPath(Context context) { return getWaDocsSent(context); }
    public static String getDocumentPrivatePath(Context context) { return getWaDocsPrivate(context); }
    public static String getAudioPath(Context context) { return getWaAudio(context); }
    public static String getAudioSentPath(Context context) { return getWaAudioSent(context); }
    public static String getAudioPrivatePath(Context context) { return getWaAudioPrivate(context); }
    public static String getGifPath(Context context) { return getWaGif(context); }
    public static String getGifSentPath(Context context) { return getWaGifSent(context); }
    public static String getGifPrivatePath(Context context) { return getWaGifPrivate(context); }
    /**
     * Forwards to the single sticker folder; the same goes for the wallpaper reader below.
     */
    public static String getStickerPath(Context context) { return getWaSticker(context); }
    public static String getWallpaperPath(Context context) { return getWaWall(context); }
    /**
     * The Business readers forward to the Wb getters, so setWbImg(ctx, "y") makes this return "y".
     */
    public static String getBusinessImagePath(Context context) { return getWbImg(context); }
    public static String getBusinessImageSentPath(Context context) { return getWbImgSent(context); }
    public static String getBusinessImagePrivatePath(Context context) { return getWbImgPrivate(context); }
    public static String getBusinessVideoPath(Context context) { return getWbVideo(context); }
    public static String getBusinessVideoSentPath(Context context) { return getWbVideoSent(context); }
    public static String getBusinessVideoPrivatePath(Context context) { return getWbVideoPrivate(context); }
    public static String getBusinessDocumentPath(Context context) { return getWbDocs(context); }
    public static String getBusinessDocumentSentPath(Context context) { return getWbDocsSent(context); }
    public static String getBusinessDocumentPrivatePath(Context context) { return getWbDocsPrivate(context); }
    public static String getBusinessAudioPath(Context context) { return getWbAudio(context); }
    public static String getBusinessAudioSentPath(Context context) { return getWbAudioSent(context); }
    public static String getBusinessAudioPrivatePath(Context context) { return getWbAudioPrivate(context); }
    public static String getBusinessGifPath(Context context) { return getWbGif(context); }
    public static String getBusinessGifSentPath(Context context) { return getWbGifSent(context); }
    public static String getBusinessGifPrivatePath(Context context) { return getWbGifPrivate(context); }
    /**
     * Like every reader here, this returns "" until the matching Wb setter has stored a folder.
     */
    public static String getBusinessStickerPath(Context context) { return getWbSticker(context); }
    public static String getBusinessWallpaperPath(Context context) { return getWbWall(context); }
}
