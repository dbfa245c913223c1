/*
 * Drives the cleaner screens end to end under Robolectric. Files are written to emulated external
 * storage with set sizes and ages, and folders are granted through HostSetup tree URIs. Assertions
 * then read views, toasts, started intents and PrefsStore values. Loading runs on a real worker
 * thread, so waitFor polls a condition while advancing the main looper until results arrive. The
 * click, tap and row helpers idle the looper after each action so posted UI updates land before
 * the next assertion. tearDown restores the static WhatsAppConstants fields, so a test that chose
 * the Business app leaves no trace.
 */
package com.galtetor.telvomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtetor.telvomex.activities.CleanCategoryActivity;
import com.galtetor.telvomex.activities.CleanTabsActivity;
import com.galtetor.telvomex.activities.HomeActivity;
import com.galtetor.telvomex.activities.StickerWallPaperActivity;
import com.galtetor.telvomex.model.CleanerFileModel;
import com.galtetor.telvomex.model.StatusModel;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.status.MediaFragment;
import app.statussaver.PrefsStore;
import app.statussaver.WhatsAppConstants;
import app.telvomex.R;
import app.telvomex.adapter.CleanerFileAdapter;
import app.telvomex.adapter.FileCleanerAdapter;
import host.HostSetup;

@RunWith(RobolectricTestRunner.class)
public class CleanerTest {

    /**
     * Folder paths relative to the external storage root. file() resolves them there, and tree()
     * turns them into granted tree URIs.
     */
    private static final String DOCS = "WhatsApp/Media/WhatsApp Documents";
    private static final String WALL = "WhatsApp/Media/WallPaper";
    private static final String STICKERS = "WhatsApp/Media/WhatsApp Stickers";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HostSetup.install();
        // Granting media permissions up front keeps the screens from stopping at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void tearDown() {
        // These static fields outlive a single test, so they are reset to the defaults after each
        // one.
        WhatsAppConstants.isWhatsApp = true;
        WhatsAppConstants.currentAppName = "WhatsApp";
    }

    // Each category shows the total size of its picked folders, for the app chosen on Home.
    @Test
    public void cleanerShowsSizeOfPickedFoldersForChosenApp() throws Exception {
        file("WhatsApp/Media/WhatsApp Images", "a.jpg", 1000, 1);
        file("WhatsApp/Media/WhatsApp Images/Sent", "b.jpg", 2000, 1);
        file("WhatsApp/Media/WhatsApp Images/Private", "c.jpg", 4000, 1);
        file("WhatsApp/Media/WhatsApp Stickers", "s.webp", 300, 1);
        file("WhatsApp Business/Media/WhatsApp Business Images", "d.jpg", 9000, 1);
        file("WhatsApp Business/Media/WallPaper", "w.jpg", 500, 1);
        // Only registered folders count. The WhatsApp images total 1000 + 2000 + 4000 = 7000 bytes
        // and the stickers 300. Business has images at 9000 and a wallpaper at 500. Categories
        // with no registered folder show size(0).
        PrefsStore.setWaImg(app, tree("WhatsApp/Media/WhatsApp Images"));
        PrefsStore.setWaImgSent(app, tree("WhatsApp/Media/WhatsApp Images/Sent"));
        PrefsStore.setWaImgPrivate(app, tree("WhatsApp/Media/WhatsApp Images/Private"));
        PrefsStore.setWaSticker(app, tree("WhatsApp/Media/WhatsApp Stickers"));
        PrefsStore.setWbImg(app, tree("WhatsApp Business/Media/WhatsApp Business Images"));
        PrefsStore.setWbWall(app, tree("WhatsApp Business/Media/WallPaper"));

        CleanCategoryActivity wa = openCleaner(R.id.whatsappButton);
        // Sizes appear only after background work, so the test waits for the image label to fill
        // before reading any label.
        waitFor(() -> text(wa, R.id.txtImageSize).length() > 0);
        assertEquals(size(7000), text(wa, R.id.txtImageSize));
        assertEquals(size(300), text(wa, R.id.txtStickerSize));
        // No wallpaper folder is registered for this app, so it shows zero even though a Business
        // wallpaper file exists.
        assertEquals(size(0), text(wa, R.id.txtWallpaperSize));
        assertEquals(size(0), text(wa, R.id.txtVideoSize));

        CleanCategoryActivity wb = openCleaner(R.id.businessButton);
        waitFor(() -> text(wb, R.id.txtImageSize).length() > 0);
        assertEquals(size(9000), text(wb, R.id.txtImageSize));
        assertEquals(size(500), text(wb, R.id.txtWallpaperSize));
        // The sticker file belongs to the other app's folder, so Business shows zero stickers.
        assertEquals(size(0), text(wb, R.id.txtStickerSize));
    }

    // A category opens its screen only when the chosen app is installed, else a toast.
    @Test
    public void categoryOpensOnlyWhenChosenAppIsInstalled() {
        // No package is installed yet, so the tap only shows a toast and starts nothing.
        CleanCategoryActivity wa = openCleaner(R.id.whatsappButton);
        click(wa.findViewById(R.id.layoutImage));
        assertEquals(app.getString(R.string.whatsAppNotInstalled), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wa).getNextStartedActivity());

        // installApp makes the package appear installed, after which the same tap starts the tabs
        // screen.
        HostSetup.installApp("com.whatsapp");
        click(wa.findViewById(R.id.layoutImage));
        Intent tabs = shadowOf(wa).getNextStartedActivity();
        assertEquals(CleanTabsActivity.class.getName(), tabs.getComponent().getClassName());
        assertEquals("image", tabs.getStringExtra("category"));
        // The folder extras are storage-relative paths with '/' written as %2F. Spaces are left as
        // they are.
        assertEquals("WhatsApp%2FMedia%2FWhatsApp Images", tabs.getStringExtra("receivePath"));
        assertEquals("WhatsApp%2FMedia%2FWhatsApp Images%2FSent", tabs.getStringExtra("sentPath"));
        assertEquals("WhatsApp%2FMedia%2FWhatsApp Images%2FPrivate", tabs.getStringExtra("privatePath"));
        // Creating the package's directory under Android/media moves the sticker folderPath to
        // that location, as the next assertion shows.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media").mkdirs());
        click(wa.findViewById(R.id.layoutSticker));
        Intent stickers = shadowOf(wa).getNextStartedActivity();
        assertEquals(StickerWallPaperActivity.class.getName(), stickers.getComponent().getClassName());
        assertEquals("sticker", stickers.getStringExtra("category"));
        assertEquals("Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2FWhatsApp Stickers", stickers.getStringExtra("folderPath"));

        CleanCategoryActivity wb = openCleaner(R.id.businessButton);
        click(wb.findViewById(R.id.layoutWallpaper));
        assertEquals(app.getString(R.string.businessNotInstalled), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wb).getNextStartedActivity());
        HostSetup.installApp("com.whatsapp.w4b");
        click(wb.findViewById(R.id.layoutWallpaper));
        Intent wall = shadowOf(wb).getNextStartedActivity();
        assertEquals(StickerWallPaperActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals("wallpaper", wall.getStringExtra("category"));
        // This path has no Android/media prefix. Only com.whatsapp's Android/media directory was
        // created.
        assertEquals("WhatsApp Business%2FMedia%2FWallPaper", wall.getStringExtra("folderPath"));
    }

    // Cleaner tabs; pick the received folder, list, sort, switch view, select, delete, open.
    @Test
    public void cleanerTabsPickListSortSelectDeleteOpen() throws Exception {
        // Ages are hours before a fixed instant: new.docx is newest and old.pdf oldest. .nomedia
        // is written too, and the row assertions below show it is never listed.
        file(DOCS, "old.pdf", 3000, 3);
        File txt = file(DOCS, "mid.txt", 1000, 2);
        file(DOCS, "new.docx", 2000, 1);
        file(DOCS, ".nomedia", 0, 4);
        assertTrue(new File(Environment.getExternalStorageDirectory(), DOCS + "/Sent").mkdirs());
        // The path extras name the three folders for the Received, Sent and Private tabs.
        CleanTabsActivity activity = Robolectric.buildActivity(CleanTabsActivity.class, new Intent(app, CleanTabsActivity.class)
                .putExtra("category", "document").putExtra("receivePath", "WhatsApp%2FMedia%2FWhatsApp Documents")
                .putExtra("sentPath", "WhatsApp%2FMedia%2FWhatsApp Documents%2FSent")
                .putExtra("privatePath", "WhatsApp%2FMedia%2FWhatsApp Documents%2FPrivate")).setup().get();
        assertEquals("Document", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        TabLayout tabLayout = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabLayout.getTabCount());
        assertEquals("Received", ((TextView) tabLayout.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("Sent", ((TextView) tabLayout.getTabAt(1).getCustomView()).getText().toString());
        assertEquals("Private", ((TextView) tabLayout.getTabAt(2).getCustomView()).getText().toString());
        // Selecting the Private tab creates its page, which page() then finds by its direction
        // field.
        tabLayout.getTabAt(2).select();
        idle();
        assertNotNull(page(activity, "private"));
        tabLayout.getTabAt(0).select();
        idle();

        MediaFragment received = page(activity, "received");
        View root = received.requireView();
        // Before a folder is picked, a refresh keeps the folder button and a cancelled picker changes nothing.
        received.onRefresh();
        waitFor(() -> root.findViewById(R.id.folder_button).getVisibility() == View.VISIBLE);
        click(root.findViewById(R.id.folder_button));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("", PrefsStore.getWaDocs(app));
        click(root.findViewById(R.id.folder_button));
        // pick answers the picker with the folder's tree URI. That URI is stored under the
        // documents key and starts a load.
        pick(activity, DOCS);
        assertEquals(tree(DOCS), PrefsStore.getWaDocs(app));
        waitFor(() -> received.adapter != null);
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // Default order is by date, newest first: new (1 h), mid (2 h), old (3 h).
        assertEquals(Arrays.asList("new.docx", "mid.txt", "old.pdf"), rows(list, R.id.file_name_text));
        assertEquals(View.GONE, root.findViewById(R.id.folder_button).getVisibility());

        click(root.findViewById(R.id.sort_label));
        // Menu item 1 is size. Sizes 3000, 2000 and 1000 give old, new, mid, largest first.
        received.sortMenu.getMenuListView().performItemClick(null, 1, 1);
        idle();
        assertEquals("Sort by: Size", ((TextView) root.findViewById(R.id.sort_label)).getText().toString());
        assertEquals(Arrays.asList("old.pdf", "new.docx", "mid.txt"), rows(list, R.id.file_name_text));
        // The order toggle flips to ascending: 1000, 2000, 3000.
        click(root.findViewById(R.id.sort_order_toggle));
        assertEquals(Arrays.asList("mid.txt", "new.docx", "old.pdf"), rows(list, R.id.file_name_text));
        // The first click gives 2 columns and the second gives 3, matching ToggleImageView's on
        // and off states.
        click(root.findViewById(R.id.view_toggle));
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        click(root.findViewById(R.id.view_toggle));
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        click(root.findViewById(R.id.delete_button));
        assertEquals(app.getString(R.string.nothing_selected), ShadowToast.getTextOfLatestToast());
        // In ascending size order, row 0 is mid.txt at 1000 bytes. That is the size the summary
        // shows and the file the delete removes.
        click(row(list, 0, R.id.document_check_box));
        assertEquals("Selected: " + size(1000), ((TextView) root.findViewById(R.id.size_text)).getText().toString());
        click(root.findViewById(R.id.delete_button));
        // In this dialog the negative button is the one that confirms the delete.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        // The success toast comes after background work, so the test waits for it before checking
        // the disk.
        waitFor(() -> app.getString(R.string.delete_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(txt.exists());
        assertEquals(Arrays.asList("new.docx", "old.pdf"), rows(list, R.id.file_name_text));

        // After the delete the ascending order is new.docx (2000), old.pdf (3000), so row 1 is the
        // PDF.
        click(row(list, 1, R.id.document_icon));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // getFilePath holds the document URI string here, and it becomes the intent's data
        // unchanged.
        assertEquals(received.files.get(1).getFilePath(), view.getData().toString());
        // The type follows the file's extension, and the viewer is granted read access.
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // A phone whose only viewer takes the provider's type of .docx: the second start keeps the grant.
        String docx = app.getContentResolver().getType(Uri.parse(received.files.get(0).getFilePath()));
        ComponentName viewer = new ComponentName("com.viewer", "com.viewer.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW, docx);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);
        // With checkActivities on, a start with no matching activity fails. This start succeeds
        // only because the filter above matches the provider's type.
        shadowOf(app).checkActivities(true);
        click(row(list, 0, R.id.document_icon));
        view = shadowOf(activity).getNextStartedActivity();
        assertEquals(docx, view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    // Stickers and wallpapers; pick a folder, list, sort, columns, select, delete.
    @Test
    public void wallpapersPickListSortColumnsSelectDelete() throws Exception {
        // By date, newest first, the order is c (1 h), b (2 h), a (3 h), d (4 h). The first list
        // therefore shows 200, 300, 100, 400.
        file(WALL, "a.jpg", 100, 3);
        File big = file(WALL, "b.jpg", 300, 2);
        file(WALL, "c.jpg", 200, 1);
        File last = file(WALL, "d.jpg", 400, 4);
        StickerWallPaperActivity activity = Robolectric.buildActivity(StickerWallPaperActivity.class,
                new Intent(app, StickerWallPaperActivity.class).putExtra("category", "wallpaper")
                        .putExtra("folderPath", "WhatsApp%2FMedia%2FWallPaper")).setup().get();
        assertEquals("Wallpaper", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        // A refresh before a folder is picked keeps the folder button.
        activity.refreshFiles();
        waitFor(() -> activity.findViewById(R.id.folder_button).getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.folder_button));
        pick(activity, WALL);
        assertEquals(tree(WALL), PrefsStore.getWaWall(app));
        // Waits until all four files are listed, not only until an adapter exists.
        waitFor(() -> activity.adapter != null && activity.adapter.getItemCount() == 4);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.results_view).getVisibility());
        assertEquals(Arrays.asList(size(200), size(300), size(100), size(400)), rows(list, R.id.size_text));

        click(activity.findViewById(R.id.sort_by_text));
        // Size, largest first: 400, 300, 200, 100.
        activity.sortMenu.getMenuListView().performItemClick(null, 1, 1);
        idle();
        assertEquals(Arrays.asList(size(400), size(300), size(200), size(100)), rows(list, R.id.size_text));
        click(activity.findViewById(R.id.sort_order_toggle));
        assertEquals(Arrays.asList(size(100), size(200), size(300), size(400)), rows(list, R.id.size_text));
        // The grid toggle's first click switches to 2 columns.
        click(activity.findViewById(R.id.grid_toggle));
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        click(activity.findViewById(R.id.delete_button));
        assertEquals(app.getString(R.string.no_file_selected), ShadowToast.getTextOfLatestToast());
        // In ascending size order, row 2 is b.jpg at 300 bytes.
        click(row(list, 2, R.id.image_checkbox));
        assertEquals("Selected: " + size(300), ((TextView) activity.findViewById(R.id.selection_summary)).getText().toString());
        // The delete that asks for confirmation is started from delete_layout. delete_button only
        // reported that nothing was selected.
        click(activity.findViewById(R.id.delete_layout));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(big.exists());
        assertEquals(app.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(size(100), size(200), size(400)), rows(list, R.id.size_text));
        // The summary drops to 0 B once the deleted selection is gone.
        assertEquals("Selected: 0 B", ((TextView) activity.findViewById(R.id.selection_summary)).getText().toString());

        // The first selected file is already gone: the delete ends with a failure toast, but every
        // other selected file is still deleted and leaves the list.
        for (int i = 0; i < 3; i++) click(row(list, i, R.id.image_checkbox));
        File small = new File(Environment.getExternalStorageDirectory(), WALL + "/a.jpg");
        // Rows 0 to 2 are a.jpg (100), c.jpg (200) and d.jpg (400). a.jpg is deleted here outside
        // the screen. After the screen's delete it is the only row left, because its own deletion
        // failed, while c.jpg and d.jpg are gone.
        assertTrue(small.delete());
        click(activity.findViewById(R.id.delete_layout));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(app.getString(R.string.delete_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(size(100)), rows(list, R.id.size_text));
        assertFalse(last.exists());
    }

    // Every PrefsStore setter pairs with its own getter and the cleaner's alias; unset keys read "".
    @Test
    public void prefsStoreKeysPairWithGettersAndAliases() throws Exception {
        List<Method> setters = new ArrayList<>();
        for (Method m : PrefsStore.class.getMethods()) {
            // Setters take a Context and a String, and the String second parameter picks them out.
            if (m.getName().startsWith("set") && m.getParameterTypes()[1] == String.class) setters.add(m);
        }
        // Pins the number of keys, so adding or removing a setter means updating this count.
        assertEquals(36, setters.size());
        for (Method m : PrefsStore.class.getMethods()) {
            // Before any setter runs, every String getter that takes the context reads "". The
            // getter's name serves as the failure message.
            if (m.getName().startsWith("get") && m.getReturnType() == String.class) assertEquals(m.getName(), "", m.invoke(null, app));
        }
        // Each key gets a value naming its own setter, so a getter that reads the wrong key shows
        // whose value it got.
        for (Method set : setters) set.invoke(null, app, "uri-" + set.getName());
        for (Method set : setters) {
            // Stripping "set" gives the key, so setWaDocs pairs with getWaDocs.
            String key = set.getName().substring(3);
            assertEquals("uri-" + set.getName(), PrefsStore.class.getMethod("get" + key, Context.class).invoke(null, app));
        }
        String[][] aliases = {{"Image", "Img"}, {"Video", "Video"}, {"Document", "Docs"}, {"Audio", "Audio"}, {"Gif", "Gif"}};
        for (String[] a : aliases) {
            for (String part : new String[] {"", "Sent", "Private"}) {
                // For example, Document with Sent means getDocumentSentPath must return
                // setWaDocsSent's value and getBusinessDocumentSentPath must return
                // setWbDocsSent's.
                assertEquals("uri-setWa" + a[1] + part, PrefsStore.class.getMethod("get" + a[0] + part + "Path", Context.class).invoke(null, app));
                assertEquals("uri-setWb" + a[1] + part, PrefsStore.class.getMethod("getBusiness" + a[0] + part + "Path", Context.class).invoke(null, app));
            }
        }
        assertEquals("uri-setWaSticker", PrefsStore.getStickerPath(app));
        assertEquals("uri-setWaWall", PrefsStore.getWallpaperPath(app));
        assertEquals("uri-setWbSticker", PrefsStore.getBusinessStickerPath(app));
        assertEquals("uri-setWbWall", PrefsStore.getBusinessWallpaperPath(app));
    }

    // Both cleaner adapters sort by date (0) or size (1), ascending and descending.
    @Test
    public void cleanerAdaptersSortByDateAndSizeBothWays() {
        CleanTabsActivity activity = Robolectric.buildActivity(CleanTabsActivity.class, new Intent()
                .putExtra("category", "audio")).setup().get();
        List<CleanerFileModel> files = new ArrayList<>();
        List<StatusModel> statuses = new ArrayList<>();
        // Each row is {date, size}: a=(100, 20), b=(200, 30), c=(300, 10).
        long[][] data = {{100, 20}, {200, 30}, {300, 10}};
        for (int i = 0; i < 3; i++) {
            String name = String.valueOf((char) ('a' + i));
            files.add(new CleanerFileModel(name, name, String.valueOf(data[i][1]), data[i][1], data[i][0]));
            statuses.add(new StatusModel(name, data[i][0], data[i][1]));
        }
        // A separate list, so the wallpaper adapter's in-place sort cannot move the entries the
        // tabs adapter sorts.
        List<CleanerFileModel> wallpapers = new ArrayList<>(files);
        // This adapter gets both the file list and the status list and must keep the two in the
        // same order.
        FileCleanerAdapter tabs = new FileCleanerAdapter(activity, files, statuses, "audio", null);
        CleanerFileAdapter walls = new CleanerFileAdapter(activity, wallpapers, "wallpaper", null);
        tabs.sortAscending(0);
        walls.sortAscending(0);
        // Dates 100, 200, 300 ascending give abc.
        assertOrder("abc", files, statuses, wallpapers);
        tabs.sortDescending(0);
        walls.sortDescending(0);
        assertOrder("cba", files, statuses, wallpapers);
        tabs.sortAscending(1);
        walls.sortAscending(1);
        // Sizes ascending: c 10, a 20, b 30.
        assertOrder("cab", files, statuses, wallpapers);
        tabs.sortDescending(1);
        walls.sortDescending(1);
        // Sizes descending: b 30, a 20, c 10.
        assertOrder("bac", files, statuses, wallpapers);
    }

    // A select-all tap selects every file unless all were selected; only then it clears them.
    // The selected size adds up files over 2 GB.
    @Test
    public void selectAllTapSelectsAllUnlessAllAreSelected() throws Exception {
        for (String name : new String[] {"a.pdf", "b.pdf"}) file(DOCS, name, 10, 1);
        // Sparse, so the 3 GB take no disk.
        try (RandomAccessFile big = new RandomAccessFile(new File(Environment.getExternalStorageDirectory(), DOCS + "/c.pdf"), "rw")) {
            // setLength extends the file to 3 000 000 000 bytes without writing them.
            big.setLength(3_000_000_000L);
        }
        for (String name : new String[] {"a.webp", "b.webp", "c.webp"}) file(STICKERS, name, 10, 1);
        PrefsStore.setWaDocs(app, tree(DOCS));
        PrefsStore.setWaSticker(app, tree(STICKERS));
        CleanTabsActivity tabs = Robolectric.buildActivity(CleanTabsActivity.class, new Intent(app, CleanTabsActivity.class)
                .putExtra("category", "document")).setup().get();
        MediaFragment received = page(tabs, "received");
        StickerWallPaperActivity walls = Robolectric.buildActivity(StickerWallPaperActivity.class,
                new Intent(app, StickerWallPaperActivity.class).putExtra("category", "sticker")).setup().get();
        waitFor(() -> received.adapter != null && walls.adapter != null);
        checkSelectAll(received.requireView().findViewById(R.id.select_all), received.requireView().findViewById(R.id.recycler_view),
                R.id.document_check_box, received.files, received.selectedFiles, received.sizeText, 3_000_000_020L);
        // Three stickers of 10 bytes each total 30.
        checkSelectAll(walls.findViewById(R.id.select_all_check), walls.findViewById(R.id.recycler_view),
                R.id.image_checkbox, walls.files, walls.selectedItems, walls.selectionSummary, 30);
    }

    private void checkSelectAll(CheckBox box, RecyclerView list, int rowBox, List<CleanerFileModel> files,
            List<CleanerFileModel> selected, TextView sizeLabel, long total) {
        // Selecting every row one by one checks the select-all box once all three are selected.
        for (int i = 0; i < 3; i++) click(row(list, i, rowBox));
        assertTrue(box.isChecked());
        assertEquals("Selected: " + size(total), sizeLabel.getText().toString());
        // Unselecting one row unchecks select-all and leaves the other two selected.
        click(row(list, 0, rowBox));
        assertEquals(2, selected.size());
        assertFalse(box.isChecked());
        // A tap with only some rows selected selects all three, rows and models included.
        tap(box);
        assertEquals(3, selected.size());
        assertTrue(box.isChecked() && files.get(0).selected && ((Checkable) row(list, 0, rowBox)).isChecked());
        // A tap with all selected clears every selection.
        tap(box);
        assertEquals(0, selected.size());
        assertFalse(box.isChecked() || files.get(1).selected || ((Checkable) row(list, 1, rowBox)).isChecked());
        // setChecked with no press must leave the selection alone. Only a user tap selects or
        // clears rows.
        box.setChecked(true);
        idle();
        assertEquals(0, selected.size());
        box.setChecked(false);
        // Starting from none selected and an unchecked box, a tap selects all three.
        tap(box);
        assertEquals(3, selected.size());
    }

    private static void assertOrder(String expected, List<CleanerFileModel> files, List<StatusModel> statuses,
            List<CleanerFileModel> wallpapers) {
        StringBuilder f = new StringBuilder(), s = new StringBuilder(), w = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            f.append(files.get(i).getFileName());
            s.append(statuses.get(i).getFilePath());
            w.append(wallpapers.get(i).getFileName());
        }
        // The three orders are joined so one assertion reports all of them at once.
        assertEquals(expected + expected + expected, f.toString() + s + w);
    }

    private CleanCategoryActivity openCleaner(int button) {
        // A fresh Home screen each time, so every button press opens a new cleaner screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(button));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CleanCategoryActivity.class.getName(), next.getComponent().getClassName());
        // The cleaner is built from the exact intent Home started, extras included.
        return Robolectric.buildActivity(CleanCategoryActivity.class, next).setup().get();
    }

    private static void pick(Activity activity, String folder) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // Answers the folder picker as if the user chose this folder.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(HostSetup.treeUri(folder)));
    }

    private static MediaFragment page(CleanTabsActivity activity, String direction) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their direction field, not by position in the fragment list.
            if (f instanceof MediaFragment && direction.equals(((MediaFragment) f).direction)) return (MediaFragment) f;
        }
        return null;
    }

    private static List<String> rows(RecyclerView list, int textId) {
        idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i, textId)).getText().toString());
        }
        return texts;
    }

    private static View row(RecyclerView list, int position, int id) {
        idle();
        // Idling first lets pending layout run, because findViewHolderForAdapterPosition gives
        // null for a row with no bound holder.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static File file(String dir, String name, int size, int hoursAgo) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        folder.mkdirs();
        File f = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        // Dates count back from one fixed instant, so age order is the same on every run. One hour
        // ago is that instant minus 3 600 000 ms.
        assertTrue(f.setLastModified(1_700_000_000_000L - hoursAgo * 3_600_000L));
        return f;
    }

    private static String tree(String folder) {
        return HostSetup.treeUri(folder).toString();
    }

    private String size(long bytes) {
        // Expected strings use the platform's short size format, so they match text formatted that
        // way in any locale.
        return Formatter.formatShortFileSize(app, bytes);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void tap(View view) {
        // setPressed makes the click look like a touch. checkSelectAll relies on this, because a
        // checked change with no press selects nothing.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        idle();
    }

    private static void idle() {
        // Runs the main-looper tasks that fall due within the next 20 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s in all. The real sleep gives the worker thread time
        // to finish.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
        // A final check after the loop turns a timeout into a test failure.
        assertTrue(condition.getAsBoolean());
    }
}
