/*
 * End-to-end Robolectric tests of the status screens. Each test writes real files under emulated
 * external storage, choosing their sizes and modification times, then opens the activities, clicks
 * views and checks the lists, files, toasts and intents that result. Work that finishes later is
 * awaited with waitFor, which polls a condition while idling the main looper. The app reaches the
 * files through the external-storage documents provider, using tree URIs from HostSetup. A preview
 * screen is driven through deleteInPreview, which hands its result back to the opener by hand.
 */
package com.galtetor.telvomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.animsh.animatedcheckbox.AnimatedCheckBox;
import com.galtetor.telvomex.activities.DownloadedStatusActivity;
import com.galtetor.telvomex.activities.PagerPreviewActivity;
import com.galtetor.telvomex.activities.RecentStatusActivity;
import com.galtetor.telvomex.activities.VideoPreviewActivity;
import com.galtetor.telvomex.model.StatusModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.status.StatusFragment;
import app.status.StatusImagesFragment;
import app.status.StatusVideosFragment;
import app.statussaver.MediaUtils;
import app.statussaver.PrefsStore;
import app.statussaver.WhatsAppConstants;
import app.telvomex.R;
import host.HostSetup;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {

    /**
     * The status folder relative to external storage; dir(), docUri() and HostSetup.treeUri all
     * build on it, so the files written, the picked tree and the document URIs agree.
     */
    private static final String STATUSES = "WhatsApp/Media/.Statuses";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, since each test starts with no provider or volume registered.
        HostSetup.install();
    }

    @After
    public void tearDown() {
        // currentVideoPath is static and preview() expects it set after playing, so it is cleared
        // for the next test.
        WhatsAppConstants.currentVideoPath = "";
    }

    // Pick the status folder, list newest first without .nomedia, save, delete, refresh, preview.
    @Test
    public void recentStatuses() throws Exception {
        // Registers com.whatsapp with a launcher activity, so launch-intent lookups for that
        // package find it installed.
        HostSetup.installApp("com.whatsapp");
        File dir = dir(STATUSES);
        // The older mtime goes on the larger image, so newest-first puts new.mp4 before old.jpg;
        // .nomedia is newest of all and must still be left out.
        File image = file(dir, "old.jpg", 1_000_000L, 300);
        File video = file(dir, "new.mp4", 2_000_000L, 100);
        file(dir, ".nomedia", 3_000_000L, 0);
        StatusFragment fragment = openRecent();
        Activity activity = fragment.requireActivity();

        // The tap must start the folder picker; the recorded intent is answered with the status
        // folder's tree URI, as the picker would return it.
        fragment.permissionLayout.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(HostSetup.treeUri(STATUSES)));
        RecyclerView list = fragment.recyclerView;
        // Polls until the adapter is set and two rows are laid out, which also shows .nomedia was
        // skipped.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals(Arrays.asList("new.mp4", "old.jpg"), names(fragment.statuses));

        // rings() counts shown AnimatedCheckBox views; each row must show exactly one.
        assertEquals(1, rings(list.getChildAt(0)));
        // Select all, from nothing selected, brings up a bar that can be tapped at once.
        tap(fragment.selectAllCheckBox);
        idle();
        assertTrue(fragment.selectionBar.getHeight() > 0);
        // The image lands under images_folder and the video under Videos; byte counts of 300 and
        // 100 show whole copies.
        fragment.selectionBar.findViewById(R.id.save_button).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/" + app.getString(R.string.app_folder));
        File savedImage = new File(saved, app.getString(R.string.images_folder) + "/old.jpg");
        File savedVideo = new File(saved, "Videos/new.mp4");
        // One toast covers the whole batch.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(app.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertEquals(300, savedImage.length());
        assertEquals(100, savedVideo.length());

        // Row 1 is old.jpg in newest-first order; in this dialog the negative button carries out
        // the delete.
        list.getChildAt(1).findViewById(R.id.checkbox).performClick();
        idle();
        fragment.getView().findViewById(R.id.delete_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !image.exists() && list.getChildCount() == 1);
        assertTrue(video.exists());

        // newest.jpg is added on disk only, so only a refresh can show it.
        file(dir, "newest.jpg", 4_000_000L, 50);
        long t = SystemClock.uptimeMillis();
        // A real pull: down at y=10, moves in 20-pixel steps up to 400, and up at 400 over 500 ms
        // of event time, far enough to set the layout refreshing.
        fragment.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 30; y <= 400; y += 20) {
            fragment.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        fragment.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, 400, 0));
        assertTrue(fragment.swipeRefresh.isRefreshing());
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(fragment.swipeRefresh, "mListener")).onRefresh();
        assertFalse(fragment.swipeRefresh.isRefreshing());
        // Two items, newest.jpg and new.mp4, since old.jpg was deleted earlier.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals(Arrays.asList("newest.jpg", "new.mp4"), names(fragment.statuses));

        // Row 1 is new.mp4; the preview opens for a result with that index and the whole current
        // list parcelled in imageList.
        list.getChildAt(1).findViewById(R.id.container).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PagerPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("index", -1));
        ArrayList<StatusModel> passed = preview.getParcelableArrayListExtra("imageList");
        assertEquals(Arrays.asList("newest.jpg", "new.mp4"), names(passed));
        // A delete in the preview reaches the list when the user comes back.
        deleteInPreview(activity, preview);
        // The preview's delete has already removed new.mp4 from disk; the list catches up once the
        // result is received.
        assertFalse(video.exists());
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("newest.jpg"), names(fragment.statuses));
    }

    // Page through, save, share, share to WhatsApp, play a video, delete down to closing.
    @Test
    public void preview() throws Exception {
        File dir = dir(STATUSES);
        File image = file(dir, "a.jpg", 1_000_000L, 200);
        File video = file(dir, "b.mp4", 2_000_000L, 100);
        // The list is built by hand with document URIs as paths, as the status list passes it; no
        // folder is picked in this test.
        ArrayList<StatusModel> items = new ArrayList<>();
        items.add(new StatusModel(docUri("a.jpg"), 1_000_000L, 200));
        items.add(new StatusModel(docUri("b.mp4"), 2_000_000L, 100));
        // An empty my_download still leaves the save button working, while saved statuses pass
        // hideSaveButton.
        Intent intent = new Intent(app, PagerPreviewActivity.class).putParcelableArrayListExtra("imageList", items)
                .putExtra("index", 0).putExtra("my_download", "");
        PagerPreviewActivity activity = Robolectric.buildActivity(PagerPreviewActivity.class, intent).setup().visible().get();

        // Saving page 0 copies a.jpg, 200 bytes, into the images folder and toasts
        // saved_successfully, a different string from the list's save_success.
        activity.findViewById(R.id.btnSave).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(),
                "Download/" + app.getString(R.string.app_folder) + "/" + app.getString(R.string.images_folder) + "/a.jpg");
        assertEquals(200, saved.length());
        assertEquals(app.getString(R.string.saved_successfully), ShadowToast.getTextOfLatestToast());

        // Share wraps an ACTION_SEND in a chooser, and the stream is the document URI itself.
        activity.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.parse(docUri("a.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.viewPager.setCurrentItem(1);
        idle();
        activity.findViewById(R.id.imgWhatsApp).performClick();
        Intent toWhatsApp = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", toWhatsApp.getPackage());
        assertEquals("video/*", toWhatsApp.getType());
        assertEquals(Uri.parse(docUri("b.mp4")), toWhatsApp.getParcelableExtra(Intent.EXTRA_STREAM));

        // Both pages are pager children, but only the video page shows its play button, so exactly
        // one click starts the player.
        for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
            View play = activity.viewPager.getChildAt(i).findViewById(R.id.playButton);
            if (play.getVisibility() == View.VISIBLE) {
                play.performClick();
            }
        }
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(docUri("b.mp4"), WhatsAppConstants.currentVideoPath);
        // The player is built from the recorded intent, and its VideoView must receive the same
        // document URI.
        VideoPreviewActivity playing = Robolectric.buildActivity(VideoPreviewActivity.class, player).setup().get();
        assertEquals(docUri("b.mp4"), shadowOf(playing.videoView).getVideoPath());

        // Deleting page 1 of 2 uses the positive button here, unlike the list dialogs. The pager
        // drops to one page, result code 10 is set for the opener, and the screen stays open.
        activity.findViewById(R.id.imgDelete).performClick();
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(video.exists());
        assertEquals(1, activity.viewPager.getAdapter().getCount());
        assertEquals(10, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());

        // Deleting the last page finishes the activity.
        activity.findViewById(R.id.imgDelete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(image.exists());
        assertTrue(activity.isFinishing());
    }

    // Saved statuses newest first, preview delete refreshes the grid, select all, delete, share a video.
    @Test
    public void savedStatuses() throws Exception {
        // Saved files live under Download/app_folder, with images in images_folder and videos in
        // Videos, the places the save tests check.
        File saved = dir("Download/" + app.getString(R.string.app_folder));
        File images = new File(saved, app.getString(R.string.images_folder));
        images.mkdirs();
        // mtimes of 1, 2 and 3 million ms give the newest-first order c, b, a.
        File a = file(images, "a.jpg", 1_000_000L, 10);
        File b = file(images, "b.jpg", 2_000_000L, 10);
        File c = file(images, "c.jpg", 3_000_000L, 10);
        File clip = file(dir("Download/" + app.getString(R.string.app_folder) + "/Videos"), "clip.mp4", 1_000_000L, 10);
        DownloadedStatusActivity activity = Robolectric.buildActivity(DownloadedStatusActivity.class).setup().visible().get();
        // The tabs' fragments are read from the pager adapter's list: index 0 is images, index 1
        // is videos.
        DownloadedStatusActivity.DownloadedPagerAdapter pages = (DownloadedStatusActivity.DownloadedPagerAdapter)
                ((ViewPager) activity.findViewById(R.id.downloadedPager)).getAdapter();
        StatusImagesFragment imagesTab = (StatusImagesFragment) pages.fragments.get(0);
        StatusVideosFragment videosTab = (StatusVideosFragment) pages.fragments.get(1);
        GridView grid = imagesTab.gridView;
        waitFor(() -> grid.getChildCount() == 3);
        assertEquals(Arrays.asList("c.jpg", "b.jpg", "a.jpg"), names(imagesTab.statuses));

        // Cell 0 is c.jpg; its preview must get hideSaveButton, and deleting there must shrink the
        // grid to two.
        grid.getChildAt(0).performClick();
        idle();
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("hideSaveButton", opened.getStringExtra("my_download"));
        deleteInPreview(activity, opened);
        assertFalse(c.exists());
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2 && grid.getChildCount() == 2);

        assertEquals(1, rings(grid.getChildAt(0)));
        // Checking one box shows the bottom bar. Select all then takes both remaining images, and
        // Delete removes a and b with delete_success, leaving an empty adapter.
        grid.getChildAt(0).findViewById(R.id.status_check_box).performClick();
        assertEquals(View.VISIBLE, imagesTab.bottomBar.getVisibility());
        // Select all is on screen beside Delete once an item is selected.
        assertTrue(imagesTab.selectAllBox.isShown());
        tap(imagesTab.selectAllBox);
        idle();
        assertEquals(2, imagesTab.selectedStatuses.size());
        imagesTab.getView().findViewById(R.id.delete_layout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(app.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        assertFalse(a.exists() || b.exists());
        assertEquals(0, grid.getAdapter().getCount());

        // The first selected file is already gone: the delete fails, and every other one still goes.
        File x = file(images, "x.jpg", 4_000_000L, 10);
        File y = file(images, "y.jpg", 5_000_000L, 10);
        File z = file(images, "z.jpg", 6_000_000L, 10);
        // reload() rereads the folder, so the three new files show without reopening the screen.
        imagesTab.reload();
        waitFor(() -> grid.getAdapter().getCount() == 3 && grid.getChildCount() == 3);
        // Newest first, z.jpg is cell 0; one check plus select all selects x, y and z before z is
        // removed from disk.
        grid.getChildAt(0).findViewById(R.id.status_check_box).performClick();
        tap(imagesTab.selectAllBox);
        idle();
        assertTrue(z.delete());
        imagesTab.getView().findViewById(R.id.delete_layout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The count of 2 includes the earlier delete_success toast.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(app.getString(R.string.delete_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(x.exists() || y.exists());

        // The videos tab lists clip.mp4 from Videos.
        waitFor(() -> videosTab.gridView.getChildCount() == 1);
        assertEquals(1, rings(videosTab.gridView.getChildAt(0)));
        // Sharing a saved video goes through a content URI under the app's provider authority.
        // Reading it back must give all 10 bytes, and sharing leaves the file in place.
        videosTab.gridView.getChildAt(0).findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.example.telvomex.provider", stream.getAuthority());
        assertEquals(10, app.getContentResolver().openInputStream(stream).readAllBytes().length);
        assertTrue(clip.exists());
    }

    // saveMedia picks Images or Videos by type (document MIME or file name) and fails on a missing source.
    @Test
    public void saveMediaTargetsAndMissingSource() throws Exception {
        File dir = dir(STATUSES);
        file(dir, "p.jpg", 1_000_000L, 5);
        file(dir, "v.mp4", 1_000_000L, 6);
        // clip.mp4 lies outside the status folder and is passed as a plain path, so only its file
        // name can pick Videos.
        File plain = file(dir("Other"), "clip.mp4", 1_000_000L, 7);
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/" + app.getString(R.string.app_folder));
        assertTrue(MediaUtils.saveMedia(app, docUri("p.jpg")));
        assertEquals(5, new File(saved, app.getString(R.string.images_folder) + "/p.jpg").length());
        assertTrue(MediaUtils.saveMedia(app, docUri("v.mp4")));
        assertEquals(6, new File(saved, "Videos/v.mp4").length());
        assertTrue(MediaUtils.saveMedia(app, plain.getPath()));
        assertEquals(7, new File(saved, "Videos/clip.mp4").length());
        // Missing sources, given either as a document URI or as a path, make saveMedia return
        // false.
        assertFalse(MediaUtils.saveMedia(app, docUri("gone.jpg")));
        assertFalse(MediaUtils.saveMedia(app, new File(dir, "gone.mp4").getPath()));
    }

    // The status list sorts by date or size both ways (menu and toggle) and switches 3/2 columns.
    @Test
    public void statusListSortAndColumns() throws Exception {
        File dir = dir(STATUSES);
        // Dates and sizes are set to give different orders: by date newest first c, b, a; by size
        // ascending b 100, c 200, a 300.
        file(dir, "a.jpg", 1_000_000L, 300);
        file(dir, "b.jpg", 2_000_000L, 100);
        file(dir, "c.jpg", 3_000_000L, 200);
        StatusFragment fragment = openStatuses(3);
        View view = fragment.getView();
        View toggle = view.findViewById(R.id.sort_toggle);
        TextView label = view.findViewById(R.id.sort_text);
        // The default order is date descending; the toggle reverses it to a, b, c.
        assertEquals(Arrays.asList("c.jpg", "b.jpg", "a.jpg"), names(fragment.adapter.items));
        toggle.performClick();
        assertEquals(Arrays.asList("a.jpg", "b.jpg", "c.jpg"), names(fragment.adapter.items));
        label.performClick();
        idle();
        // Menu item 1 picks Size and keeps the ascending direction, giving b, c, a; the label
        // reads sort_by_format with Size.
        fragment.sortMenu.getMenuListView().performItemClick(null, 1, 1);
        assertEquals(app.getString(R.string.sort_by_format, "Size"), label.getText().toString());
        assertEquals(Arrays.asList("b.jpg", "c.jpg", "a.jpg"), names(fragment.adapter.items));
        toggle.performClick();
        assertEquals(Arrays.asList("a.jpg", "c.jpg", "b.jpg"), names(fragment.adapter.items));
        label.performClick();
        idle();
        // Item 0 goes back to date, still descending after the last toggle.
        fragment.sortMenu.getMenuListView().performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("c.jpg", "b.jpg", "a.jpg"), names(fragment.adapter.items));

        // The grid toggle switches the same layout manager between 3 and 2 columns.
        GridLayoutManager grid = (GridLayoutManager) fragment.recyclerView.getLayoutManager();
        assertEquals(3, grid.getSpanCount());
        view.findViewById(R.id.grid_toggle).performClick();
        assertEquals(2, grid.getSpanCount());
        view.findViewById(R.id.grid_toggle).performClick();
        assertEquals(3, grid.getSpanCount());
    }

    // A tap on select-all selects all unless all were selected, then it clears; selecting all by hand checks it.
    @Test
    public void statusListSelectAll() throws Exception {
        File dir = dir(STATUSES);
        file(dir, "a.jpg", 1_000_000L, 1);
        file(dir, "b.jpg", 2_000_000L, 1);
        file(dir, "c.jpg", 3_000_000L, 1);
        StatusFragment fragment = openStatuses(3);
        CheckBox box = fragment.selectAllCheckBox;
        RecyclerView list = fragment.recyclerView;
        // A plain performClick, without the pressed state tap() sets, selects nothing, so the box
        // is reset to unchecked before the real tap.
        box.performClick();
        assertTrue(fragment.selectedStatuses.isEmpty());
        box.setChecked(false);
        tap(box);
        assertEquals(3, fragment.selectedStatuses.size());
        assertTrue(box.isChecked());
        idle();
        assertEquals(View.VISIBLE, fragment.selectionBar.getVisibility());
        // Unchecking one row leaves 2 of 3, so the next tap selects all again.
        list.getChildAt(0).findViewById(R.id.checkbox).performClick();
        assertEquals(2, fragment.selectedStatuses.size());
        tap(box);
        assertEquals(3, fragment.selectedStatuses.size());
        assertTrue(box.isChecked());
        // With all 3 selected, a tap clears every selection, unchecks the box, hides the bar and
        // clears each model's flag.
        tap(box);
        assertTrue(fragment.selectedStatuses.isEmpty());
        assertFalse(box.isChecked());
        assertEquals(View.GONE, fragment.selectionBar.getVisibility());
        for (StatusModel status : fragment.statuses) {
            assertFalse(status.isSelected());
        }
        idle();
        // Checking all three rows by hand checks select-all too.
        for (int i = 0; i < 3; i++) {
            list.getChildAt(i).findViewById(R.id.checkbox).performClick();
        }
        assertTrue(box.isChecked());
    }

    // Deleting selected statuses toasts delete_success when all went, delete_failed when one was missing.
    @Test
    public void statusListDeleteResults() throws Exception {
        File dir = dir(STATUSES);
        // Newest first gives d, c, b, a, so rows 0 and 1 are d and c.
        File a = file(dir, "a.jpg", 1_000_000L, 1);
        File b = file(dir, "b.jpg", 2_000_000L, 1);
        File c = file(dir, "c.jpg", 3_000_000L, 1);
        File d = file(dir, "d.jpg", 4_000_000L, 1);
        StatusFragment fragment = openStatuses(4);
        RecyclerView list = fragment.recyclerView;
        list.getChildAt(0).findViewById(R.id.checkbox).performClick();
        list.getChildAt(1).findViewById(R.id.checkbox).performClick();
        idle();
        fragment.getView().findViewById(R.id.delete_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 1 && list.getChildCount() == 2);
        assertEquals(app.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        assertFalse(d.exists() || c.exists());

        // Select all takes a and b, then a is removed from disk. The delete toasts delete_failed,
        // b still goes, and a stays listed.
        tap(fragment.selectAllCheckBox);
        idle();
        assertTrue(a.delete());
        fragment.getView().findViewById(R.id.delete_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(app.getString(R.string.delete_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(b.exists());
        assertEquals(Arrays.asList("a.jpg"), names(fragment.statuses));
    }

    /** Opens the preview as the system would (the intent through a parcel), deletes the item shown and goes back. */
    private static void deleteInPreview(Activity activity, Intent opened) {
        // Writing the intent to a Parcel and reading it back gives the preview fresh copies of the
        // extras, as a real launch would, rather than the caller's own objects.
        Parcel parcel = Parcel.obtain();
        opened.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PagerPreviewActivity preview = Robolectric.buildActivity(PagerPreviewActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        parcel.recycle();
        preview.findViewById(R.id.imgDelete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The two activities are built separately, so the preview's result code and data are
        // delivered to the opener by hand under the original intent.
        shadowOf(activity).receiveResult(opened, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
    }

    private StatusFragment openStatuses(int count) throws InterruptedException {
        // Storing the tree URI first skips the picker so the fragment lists at once; count is the
        // number of rows to wait for.
        PrefsStore.setWa(app, HostSetup.treeUri(STATUSES).toString());
        StatusFragment fragment = openRecent();
        waitFor(() -> fragment.recyclerView.getAdapter() != null && fragment.recyclerView.getChildCount() == count);
        return fragment;
    }

    private static StatusFragment openRecent() {
        RecentStatusActivity activity = Robolectric.buildActivity(RecentStatusActivity.class).setup().visible().get();
        ViewPager pager = activity.findViewById(R.id.viewPagerRecent);
        // Fragment 0 of the recent pager's list is the status list.
        return (StatusFragment) ((RecentStatusActivity.TabPagerAdapter) pager.getAdapter()).fragmentList.get(0);
    }

    private static File dir(String relative) {
        File dir = new File(Environment.getExternalStorageDirectory(), relative);
        dir.mkdirs();
        return dir;
    }

    private static File file(File dir, String name, long modified, int size) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes size zero bytes, then sets the mtime after writing, since the write itself
            // would stamp the current time.
            out.write(new byte[size]);
        }
        file.setLastModified(modified);
        return file;
    }

    private static String docUri(String name) {
        // The document id is "primary:" plus the path inside the same tree the picker returns, so
        // it matches what the app builds from the stored tree.
        return DocumentsContract.buildDocumentUriUsingTree(HostSetup.treeUri(STATUSES),
                "primary:" + STATUSES + "/" + name).toString();
    }

    private static List<String> names(List<StatusModel> statuses) {
        List<String> names = new ArrayList<>();
        for (StatusModel status : statuses) {
            // Decoding turns encoded slashes back into '/', so the text after the last slash is
            // the file name for document URIs and plain paths alike.
            String path = Uri.decode(status.getFilePath());
            names.add(path.substring(path.lastIndexOf('/') + 1));
        }
        return names;
    }

    /** The check rings an item shows: one, the one its adapter binds. */
    private static int rings(View view) {
        // A hidden view counts nothing for its whole subtree; an AnimatedCheckBox counts one and
        // is not searched inside.
        if (!view.isShown()) return 0;
        if (view instanceof AnimatedCheckBox) return 1;
        int rings = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            rings += rings(((ViewGroup) view).getChildAt(i));
        }
        return rings;
    }

    private static void tap(View view) {
        // Clicks while pressed, as a finger would; statusListSelectAll shows the select-all box
        // ignores an unpressed click.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    private static void idle() {
        // Moves the paused main looper's clock 100 ms ahead and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds, that is at most 5 s of real sleep and 25 s of looper time, give other
        // threads room to finish and post back; the final idle and assert fail the test if the
        // condition never held.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue(condition.getAsBoolean());
    }
}
