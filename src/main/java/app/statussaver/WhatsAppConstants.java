package app.statussaver;

/**
 * Process-wide choices shared between screens. HomeActivity writes them when the user picks an
 * app, so none is final.
 */
public class WhatsAppConstants {

    /**
     * True for WhatsApp (the Wa keys, "com.whatsapp"), false for WhatsApp Business (Wb keys,
     * "com.whatsapp.w4b"). True by default, so a process restored straight into a cleaner screen
     * behaves as WhatsApp.
     */
    public static boolean isWhatsApp = true;

    // Matches the default of isWhatsApp.
    public static String currentAppName = "WhatsApp";

    /**
     * The path or URI of the video VideoPreviewActivity plays. "" rather than null, because
     * setVideoPath(null) ends in Uri.parse(null) and throws.
     */
    public static String currentVideoPath = "";
}
