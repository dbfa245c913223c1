/*
 * Shows the files from a user-picked storage folder in a grid, for either wallpapers or stickers,
 * and lets the user sort, select and delete them. The folder is a document tree URI kept in
 * PrefsStore under one of four keys, chosen by the category intent extra and
 * WhatsAppConstants.isWhatsApp. allowDirectory opens the system folder picker, and onFolderPicked
 * stores the result and reloads. loadFiles lists the folder in a BackgroundTask, then builds a new
 * files list and a new CleanerFileAdapter and switches between the loading, empty and results
 * views. The adapter reports checkbox changes through onSelectionChanged, which rebuilds
 * selectedItems and the size summary that delete and select-all work from.
 */
package com.galtetor.telvomex.activities;

import app.telvomex.R;
import app.telvomex.adapter.CleanerFileAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.statussaver.MediaUtils;
import app.statussaver.PrefsStore;
import app.statussaver.WhatsAppConstants;

import com.galtetor.telvomex.model.CleanerFileModel;
import com.galtetor.telvomex.util.ToggleImageView;
import com.skydoves.powermenu.CircularEffect;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import task.BackgroundTask;
import task.TaskRunner;
import ads.ActivityStarter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class StickerWallPaperActivity extends AppCompatActivity implements CleanerFileAdapter.SelectionListener {
    public String category, folderPath;
    /**
     * Replaced, not cleared, by each load, so code holding an older reference keeps the previous
     * list.
     */
    public ArrayList<CleanerFileModel> files = new ArrayList<>();
    public CleanerFileAdapter adapter;
    public RecyclerView recyclerView;
    public Activity context;
    public View resultsView;
    public TextView selectionSummary;
    public PowerMenu sortMenu;
    public CheckBox selectAllCheck;
    /**
     * The models the user has ticked, rebuilt by onSelectionChanged and selectAllChange;
     * deleteSelectedFiles works only from this list.
     */
    public final ArrayList<CleanerFileModel> selectedItems = new ArrayList<>();
    public RelativeLayout emptyLayout, loadingLayout;
    /**
     * Registered in a field initializer so registration happens before the activity starts, which
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> folderPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onFolderPicked);
    public LinearLayout folderButton;
    public SwipeRefreshLayout swipeRefresh;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_wallpaper);
        context = StickerWallPaperActivity.this;

        /*
         * Setting up variables to receive data from intent
         */
        category = getIntent().getStringExtra("category");
        folderPath = getIntent().getStringExtra("folderPath");

        /*
         * Setting up to layouts
         */
        loadingLayout = findViewById(R.id.loading_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        TextView title = findViewById(R.id.title_text);
        ImageView backBtn = findViewById(R.id.back_button);
        title.setText(MediaUtils.capitalize(category));
        backBtn.setOnClickListener(this::pressedBack);
        /*
         * Refresh View
         */
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(this::refreshFiles);

        /*
         * Setting up recyclerView
         */
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        resultsView = findViewById(R.id.results_view);
        resultsView.setVisibility(View.GONE);


        /*
         *Setting up power menu for sorting
         */
        TextView sortBy = findViewById(R.id.sort_by_text);
        ToggleImageView ascendingSort = findViewById(R.id.sort_order_toggle);
        // Item positions 0 (Date) and 1 (Size) are the keys passed to the adapter's sort methods;
        // setSelected(0) agrees with the "Date" label set below.
        sortMenu = new PowerMenu.Builder(context)
                .addItem(new PowerMenuItem("Date", true))
                .addItem(new PowerMenuItem("Size", false))
                .setAnimation(MenuAnimation.DROP_DOWN)
                .setCircularEffect(CircularEffect.BODY)
                .setMenuRadius(16f)
                .setMenuShadow(16f)
                .setTextSize(14)
                .setSelected(0)
                .setTextColor(ContextCompat.getColor(context, R.color.menu_text))
                .setTextGravity(Gravity.CENTER)
                .setSelectedTextColor(Color.WHITE)
                .setMenuColor(Color.WHITE)
                .setSelectedMenuColor(ContextCompat.getColor(context, R.color.menu_selected))
                .setSelectedEffect(true)
                .setOnMenuItemClickListener((position, item) -> selectedSortBy(sortBy, ascendingSort, position, item))
                .build();

        sortBy.setOnClickListener(this::sortByPressed);

        sortBy.setText(getString(R.string.sort_by, "Date"));

        ascendingSort.setToggleListener(new ToggleImageView.ToggleListener() {
            @Override
            public void onToggleOff() {
                // Sorts by the current menu position; selectedSortBy reads this same toggle, so
                // picking a new key keeps the chosen direction.
                adapter.sortDescending(sortMenu.getSelectedPosition());
            }

            @Override
            public void onToggleOn() {
                adapter.sortAscending(sortMenu.getSelectedPosition());
            }
        });

        /*
         * Setting up toggle view for switching between three and two grid columns
         */
        ToggleImageView toggleView = findViewById(R.id.grid_toggle);
        toggleView.setToggleListener(new ToggleImageView.ToggleListener() {
            @Override
            public void onToggleOff() {
                layoutManager.setSpanCount(3);
            }

            @Override
            public void onToggleOn() {
                layoutManager.setSpanCount(2);
            }
        });

        /*
         * Setting up selection indicator and check
         */
        selectionSummary = findViewById(R.id.selection_summary);
        updateSelectionText();

        LinearLayout mainDeleteButton = findViewById(R.id.delete_layout);
        View deleteButton = findViewById(R.id.delete_button);
        // Forwards to the outer layout so both views run deleteButtonPressed.
        deleteButton.setOnClickListener(view -> mainDeleteButton.callOnClick());
        mainDeleteButton.setOnClickListener(this::deleteButtonPressed);

        selectAllCheck = findViewById(R.id.select_all_check);
        selectAllCheck.setOnCheckedChangeListener(this::selectAllChange);


        folderButton = findViewById(R.id.folder_button);
        folderButton.setOnClickListener(this::allowDirectory);
        /*
         *Loading Files
         */
        if (category.equals("wallpaper")) {
            if (WhatsAppConstants.isWhatsApp) {
                if (!PrefsStore.getWaWall(context).equals(""))
                    reloadFiles();
            } else {
                if (!PrefsStore.getWbWall(context).equals(""))
                    reloadFiles();
            }
        } else if (category.equals("sticker")) {
            if (WhatsAppConstants.isWhatsApp) {
                if (!PrefsStore.getWaSticker(context).equals(""))
                    reloadFiles();
            } else {
                if (!PrefsStore.getWbSticker(context).equals(""))
                    reloadFiles();
            }
        }
        ActivityStarter.showBanner(context);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void pressedBack(View view) {
        onBackPressed();
    }

    private void sortByPressed(View view) {
        sortMenu.showAsDropDown(view);
    }

    public final void deleteButtonPressed(View view) {
        // With nothing selected a toast is shown instead of the dialog.
        if (!selectedItems.isEmpty()) {
            // Delete is wired to the negative button and cancel to the positive one, so only the
            // negative button reaches deleteSelectedFiles.
            new AlertDialog.Builder(context)
                    .setMessage(R.string.delete_confirm_message)
                    .setCancelable(true)
                    .setNegativeButton(R.string.delete, this::deleteSelectedFiles)
                    .setPositiveButton(R.string.cancel, ((dialog, which) -> dialog.dismiss()))
                    .create().show();
        } else {
            Toast.makeText(context, R.string.no_file_selected, Toast.LENGTH_LONG).show();
        }
    }

    public final void selectAllChange(CompoundButton buttonView, boolean isChecked) {
        // setChecked is also called from onSelectionChanged, refreshFiles and deleteSelectedFiles.
        // This guard keeps those programmatic changes from re-running select-all or clear-all.
        if (!buttonView.isPressed()) {
            //if user has not click the checkbox, do nothing
            return;
        }
        selectedItems.clear();
        // Any unselected file forces select-all. Only when every file is already selected does
        // isChecked decide. Example: 3 files with 2 selected always selects all three, while 3 of
        // 3 selected and an uncheck clears all.
        boolean selectValue = isChecked;
        for (int i = 0; i < files.size(); i++) {
            if (!files.get(i).selected) {
                selectValue = true;
                break;
            }
        }
        if (selectValue) {
            for (int i = 0; i < files.size(); i++) {
                files.get(i).selected = true;
                selectedItems.add(files.get(i));
            }
            selectAllCheck.setChecked(true);
        } else {
            for (int i = 0; i < files.size(); i++) {
                files.get(i).selected = false;
            }
        }
        // The size summary follows the new selection too.
        onSelectionChanged(files);
        // Flags were set directly on the models, so the grid must redraw to show the new
        // checkmarks.
        adapter.notifyDataSetChanged();
    }

    public void refreshFiles() {
        try {
            // Flags are reset before the list is cleared, because afterwards there is no reference
            // left to the selected models.
            for (CleanerFileModel file : selectedItems) {
                file.selected = false; //remove old files select
            }
            if (adapter != null) adapter.refresh();
            selectedItems.clear();
            selectAllCheck.setChecked(false);
            reloadFiles();
            // The swipe spinner stops at once; loadingLayout shows progress while the reload runs.
            swipeRefresh.setRefreshing(false);
        } catch (Exception e) {
            MediaUtils.logException(e);
        }
    }

    public final void updateSelectionText() {
        // Shows the empty-size placeholder; used at startup, when the selection empties and after
        // a delete.
        selectionSummary.setText(getString(R.string.selected_size, getString(R.string.no_size)));
    }

    @Override
    public void onSelectionChanged(List<CleanerFileModel> list) {
        selectedItems.clear();
        // Example: with 5 files and 2 ticked, selectedItems holds those 2 and the checkbox is
        // cleared below.
        for (CleanerFileModel model : list) {
            if (model.isSelected()) {
                selectedItems.add(model);
            }
        }
        // The checkbox is checked exactly when every file is selected.
        selectAllCheck.setChecked(selectedItems.size() == files.size());
        if (!selectedItems.isEmpty()) {
            long totalSize = 0;
            for (CleanerFileModel model : selectedItems) {
                // Each size string is parsed and summed as a long, so files over 2 GB and several
                // large files add up without wrapping. Example: three files of 1,500,000 bytes
                // total 4,500,000, shown as roughly 4.5 MB.
                totalSize = totalSize + Long.parseLong(model.getSize());
            }
            selectionSummary.setText(getString(R.string.selected_size, Formatter.formatShortFileSize(context, totalSize)));
        } else {
            updateSelectionText();
            selectAllCheck.setChecked(false);
        }
    }

    public final void loadFiles() {
        BackgroundTask<Object> backgroundTask = new BackgroundTask<Object>() {
            // Stays null when queryFiles finds no usable folder; showFiles uses that to show the
            // folder button.
            public DocumentFile[] documentFiles;
            // This load's own list, so a load started before this one ends never adds to it.
            final ArrayList<CleanerFileModel> loadedFiles = new ArrayList<>();

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                documentFiles = null;
                // This swaps in a fresh list instead of clearing the old one. The current adapter
                // keeps showing its list until showFiles installs a new adapter.
                files = loadedFiles;
                loadingLayout.setVisibility(View.VISIBLE);
                resultsView.setVisibility(View.GONE);
                // Hidden while the load runs; showFiles shows it again when no folder is picked
                // or the picked one can't be read.
                folderButton.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
            }

            @Override
            public Object call() {
                try {
                    // If queryFiles returns null, the loop throws and the catch logs it. files
                    // then stays empty, so showFiles shows the empty layout.
                    documentFiles = queryFiles();
                    for (int i = 0; i < documentFiles.length; i++) {
                        // Skips any entry whose URI contains ".nomedia" and every subfolder, so
                        // only plain files reach the grid.
                        if (!documentFiles[i].getUri().toString().contains(".nomedia")&&!documentFiles[i].isDirectory()) {
                            // The size is stored both as a decimal string, which
                            // onSelectionChanged parses, and as a long.
                            loadedFiles.add(new CleanerFileModel(documentFiles[i].getUri().toString(), documentFiles[i].getName(),
                                    String.valueOf(documentFiles[i].length()), documentFiles[i].length(), documentFiles[i].lastModified()));
                        }
                    }
                    // Newest first. Example: lastModified 100 and 200 gives Long.compare(200, 100)
                    // > 0, so the file at 200 sorts before the one at 100.
                    loadedFiles.sort(new Comparator<CleanerFileModel>() {
                        @Override
                        public int compare(CleanerFileModel o1, CleanerFileModel o2) {
                            long lm1 = o1.getLastModified();
                            long lm2 = o2.getLastModified();
                            return Long.compare(lm2, lm1);
                        }
                    });
                } catch (Exception e) {
                    MediaUtils.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(Object result) {

                // showFiles runs 10 ms later through a Handler on the current thread's Looper.
                new Handler().postDelayed(this::showFiles, 10);
            }

            public final void showFiles() {
                // Points files at this load's list again before the adapter is built from it.
                files = loadedFiles;
                if (documentFiles == null) {
                    folderButton.setVisibility(View.VISIBLE);
                }
                // A new adapter on each load, with this activity as its SelectionListener;
                // selections shown by the previous adapter are dropped with it.
                adapter = new CleanerFileAdapter(context, files, "wallpaper", StickerWallPaperActivity.this);
                recyclerView.setAdapter(adapter);
                loadingLayout.setVisibility(View.GONE);

                // Empty covers a missing or unusable folder, a folder with no matching files and a
                // listing that threw.
                if (files == null || files.isEmpty()) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    resultsView.setVisibility(View.GONE);
                } else {
                    resultsView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }
            }
        };
        new TaskRunner().execute(backgroundTask);
    }

    public void reloadFiles() {
        loadFiles();
    }

    public DocumentFile[] queryFiles() {
        // Stays empty when category is neither "wallpaper" nor "sticker".
        String path = "";
        if (WhatsAppConstants.isWhatsApp && category.equals("wallpaper")) {
            path = PrefsStore.getWaWall(context);
        } else if (!WhatsAppConstants.isWhatsApp && category.equals("wallpaper")) {
            path = PrefsStore.getWbWall(context);
        } else if (WhatsAppConstants.isWhatsApp && category.equals("sticker")) {
            path = PrefsStore.getWaSticker(context);
        } else if (!WhatsAppConstants.isWhatsApp && category.equals("sticker")) {
            path = PrefsStore.getWbSticker(context);
        }
        DocumentFile documentFile = DocumentFile.fromTreeUri(getApplicationContext(), Uri.parse(path));

        // Returns null unless the tree exists, is a directory and is both readable and writable;
        // an empty folder gives an empty array, not null.
        if (documentFile != null) {
            if (documentFile.exists() && documentFile.isDirectory()) {
                if (documentFile.canRead() && documentFile.canWrite()) {
                    return documentFile.listFiles();
                }
            }
        }
        return null;
    }

    public void allowDirectory(View view) {
        StorageManager storageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
        Intent intent;
        // From API 29 the initial URI comes from the primary volume's own tree intent.
        if (Build.VERSION.SDK_INT >= 29) {
            intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            Uri uri = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
            String uriString = uri.toString();
            // "/root/" is rewritten to "/document/" and "%3A" (an encoded colon) plus folderPath
            // is appended, so the picker opens inside folderPath.
            uriString = uriString.replace("/root/", "/document/");
            uriString += "%3A" + folderPath;
            uri = Uri.parse(uriString);
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        } else {
            // Below API 29 the start location is a fixed primary-storage document URI with
            // folderPath appended the same way.
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(
                    "content://com.android.externalstorage.documents/document/primary%3A" + folderPath));
        }
        // These flags ask for a read, write, prefix-wide and persistable grant, which
        // onFolderPicked then makes lasting with takePersistableUriPermission.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        folderPicker.launch(intent);
    }

    public final void onFolderPicked(ActivityResult result) {
        // A cancelled pick leaves the stored URI unchanged and does not reload.
        if (result.getResultCode() == RESULT_OK) {
            Uri uri = result.getData().getData();
            try {
                // A failure here is only logged; the URI is still saved, and if it can't be read
                // queryFiles returns null and the folder button reappears.
                getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
                MediaUtils.logException(e);
            }
            // The preference key chosen from category and WhatsAppConstants.isWhatsApp must match
            // the one read in onCreate and queryFiles, or the pick is never loaded.
            if (WhatsAppConstants.isWhatsApp && category.equals("wallpaper")) {
                PrefsStore.setWaWall(context, uri.toString());
            } else if (!WhatsAppConstants.isWhatsApp && category.equals("wallpaper")) {
                PrefsStore.setWbWall(context, uri.toString());
            } else if (WhatsAppConstants.isWhatsApp && category.equals("sticker")) {
                PrefsStore.setWaSticker(context, uri.toString());
            } else if (!WhatsAppConstants.isWhatsApp && category.equals("sticker")) {
                PrefsStore.setWbSticker(context, uri.toString());
            }
            reloadFiles();
        }
    }

    public final void selectedSortBy(TextView sortBy, ToggleImageView ascendingSort, int position, PowerMenuItem item) {
        sortMenu.setSelectedPosition(position);
        sortMenu.dismiss();
        sortBy.setText(getString(R.string.sort_by, item.getTitle()));
        // State 1 is the toggle's on state, the same state that onToggleOn sorts ascending.
        if (ascendingSort.getState() == 1)
            adapter.sortAscending(sortMenu.getSelectedPosition());
        else
            adapter.sortDescending(sortMenu.getSelectedPosition());
    }

    /**
     * failedAttempt is -1 when nothing was processed (no toast), 0 once an item has failed and 1
     * while every item so far was deleted. Every selected item is tried, and the toast shown below
     * follows the final value.
     */
    public final void deleteSelectedFiles(DialogInterface dialog, int which) {
        ArrayList<CleanerFileModel> deletedItems = new ArrayList<>();
        int failedAttempt = -1;
        for (CleanerFileModel fileModel : selectedItems) {
            // Each path is the document URI string that loadFiles stored for the file.
            DocumentFile file = DocumentFile.fromSingleUri(context, Uri.parse(fileModel.getFilePath()));
            // A file that no longer exists counts as a failure, the same as a failed delete.
            // Example: success, failure, success gives 1, then 0, and 0 is kept, so the failure
            // toast shows.
            if (file.exists() && file.delete()) {
                deletedItems.add(fileModel);
                if (failedAttempt == 0) {
                    continue;
                }
                failedAttempt = 1;
            } else {
                failedAttempt = 0;
            }
        }
        selectedItems.clear();
        // Only files actually deleted leave the list; failed ones stay in the grid.
        for (CleanerFileModel deleted : deletedItems) {
            files.remove(deleted);
        }
        adapter.notifyDataSetChanged();
        if (failedAttempt == 0) {
            Toast.makeText(context, R.string.delete_failed, Toast.LENGTH_SHORT).show();
        } else if (failedAttempt == 1) {
            Toast.makeText(context, R.string.delete_success, Toast.LENGTH_SHORT).show();
        }
        updateSelectionText();
        selectAllCheck.setChecked(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
