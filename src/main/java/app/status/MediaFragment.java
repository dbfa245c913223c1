/*
 * Shows one folder of media files in a grid, lets the user pick that folder through the system
 * tree picker, and deletes the files they select. A category, a direction and the static
 * isWhatsApp flag together choose one PrefsStore key that holds a saved tree URI. The picker
 * callback writes that key, and onCreateView and getFilesFromFolder read it. loadFiles lists the
 * folder in a BackgroundTask, swaps in fresh files and statusModels lists, and showFiles then
 * builds a FileCleanerAdapter over them. The adapter reports selection back through
 * onSelectionChanged, which fills selectedFiles and the size label, and deleteSelectedFiles
 * removes those files from storage and from both lists.
 */
package app.status;

import app.telvomex.adapter.FileCleanerAdapter;

import app.statussaver.PrefsStore;
import app.statussaver.MediaUtils;
import app.statussaver.WhatsAppConstants;

import androidx.core.content.ContextCompat;

import androidx.documentfile.provider.DocumentFile;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import task.BackgroundTask;
import task.TaskRunner;

import app.telvomex.R;

import com.skydoves.powermenu.CircularEffect;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenuItem;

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
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtetor.telvomex.model.CleanerFileModel;
import com.galtetor.telvomex.model.StatusModel;
import com.galtetor.telvomex.util.ToggleImageView;
import com.skydoves.powermenu.PowerMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives selection changes from the adapter; showFiles passes this fragment to each new
 * FileCleanerAdapter as its listener.
 */
public class MediaFragment extends Fragment implements FileCleanerAdapter.SelectionListener {
    /**
     * Folder path relative to the primary storage root, used only to point the folder picker at a
     * starting location.
     */
    public String folderPath;
    public RelativeLayout loadingView, emptyView;
    /**
     * Checked by the user and also by setChecked calls from onSelectionChanged and
     * onSelectAllChanged; onSelectAllChanged tells the two apart with isPressed.
     */
    public CheckBox selectAllCheckBox;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public View selectionBar, bottomBar;
    public TextView sizeText;
    /**
     * category picks the file kind (image, video, document, audio or gif), and direction holds the
     * isSent argument: sent, received, or any other value for the Private keys.
     */
    public String category,direction;
    public LinearLayout deleteButton, folderButton;
    /**
     * Replaced by a new instance on each showFiles call that finds files; the sort toggles, the
     * sort menu and select-all call into it.
     */
    public FileCleanerAdapter adapter;
    /**
     * Files currently selected, rebuilt from the adapter's flags in onSelectionChanged and read by
     * confirmDelete and deleteSelectedFiles. It is final, so the background delete and the UI code
     * refer to the same list object.
     */
    public final ArrayList<CleanerFileModel> selectedFiles = new ArrayList<>();
    /**
     * Replaced, not cleared, by each load, because onPreExecute points it at that load's new list.
     * Filled in the same loop and order as statusModels, entry by entry.
     */
    public ArrayList<CleanerFileModel> files = new ArrayList<>();
    /**
     * Parallel to files: deleteSelectedFiles takes the index of a file in files and removes the
     * entry at that index here.
     */
    public List<StatusModel> statusModels = new ArrayList<>();
    /**
     * Sort choices: position 0 is Date and position 1 is Size, and the selected position is the
     * argument passed to the adapter's sort methods.
     */
    public PowerMenu sortMenu;
    /**
     * Registered as a field initializer because AndroidX only accepts registerForActivityResult
     * before the fragment reaches CREATED. The picked tree URI is stored under a key chosen by the
     * isWhatsApp flag, category and direction, and then the list reloads.
     */
    public final ActivityResultLauncher<Intent> folderLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled picker returns no data, and the stored folder stays as it was.
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            // With RESULT_OK the picker returns the chosen tree URI as the intent's data.
            Uri uri = result.getData().getData();
            try {
                // Persisting the grant keeps access to the tree after the app restarts, so the
                // saved URI can still be opened on later launches. A failure here is only logged,
                // and the URI is stored below anyway.
                requireContext().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                MediaUtils.logException(e);
            }

            // Chooses one of thirty keys: five categories, two flag values and three directions.
            // For example, category image, isWhatsApp true and direction sent stores the URI with
            // setWaImgSent. Here received and category video are matched ignoring case and the
            // other values exactly. A direction that is neither sent nor received goes to the
            // Private setter, and a category outside the five stores nothing but still reloads.
            if (category.equals("image"))
            {
                // True selects the Wa setters and false the Wb setters, the same split that
                // onCreateView and getFilesFromFolder use when reading.
                if(WhatsAppConstants.isWhatsApp)
                {
                    if(direction.equals("sent"))
                    {
                        PrefsStore.setWaImgSent(getActivity(), uri.toString());
                    }
                    else if (direction.equalsIgnoreCase("received"))
                    {
                        PrefsStore.setWaImg(getActivity(), uri.toString());
                    }
                    else
                    {
                        // Any direction other than sent or received ends up here, so the Private
                        // key is the fallback.
                        PrefsStore.setWaImgPrivate(getActivity(), uri.toString());
                    }
                }
                else
                {
                    if(direction.equals("sent"))
                    {
                        PrefsStore.setWbImgSent(getActivity(), uri.toString());
                    }
                    else if (direction.equalsIgnoreCase("received"))
                    {
                        PrefsStore.setWbImg(getActivity(), uri.toString());
                    }
                    else
                    {
                        PrefsStore.setWbImgPrivate(getActivity(), uri.toString());
                    }
                }
            }
            else if (category.equalsIgnoreCase("video")) {
                if(WhatsAppConstants.isWhatsApp)
                {
                    if(direction.equals("sent"))
                    {
                        PrefsStore.setWaVideoSent(getActivity(), uri.toString());
                    }
                    else if (direction.equalsIgnoreCase("received"))
                    {
                        PrefsStore.setWaVideo(getActivity(), uri.toString());
                    }
                    else
                    {
                        PrefsStore.setWaVideoPrivate(getActivity(), uri.toString());
                    }
                }
                else
                {
                    if(direction.equals("sent"))
                    {
                        PrefsStore.setWbVideoSent(getActivity(), uri.toString());
                    }
                    else if (direction.equalsIgnoreCase("received"))
                    {
                        PrefsStore.setWbVideo(getActivity(), uri.toString());
                    }
                    else
                    {
                        PrefsStore.setWbVideoPrivate(getActivity(), uri.toString());
                    }
                }
            }
            else if (category.equals("document")) {
                if(WhatsAppConstants.isWhatsApp)
                {
                    if(direction.equals("sent"))
                    {
                        PrefsStore.setWaDocsSent(getActivity(), uri.toString());
                    }
                    else if (direction.equalsIgnoreCase("received"))
                    {
                        PrefsStore.setWaDocs(getActivity(), uri.toString());
                    }
                    else
                    {
                        PrefsStore.setWaDocsPrivate(getActivity(), uri.toString());
                    }
                }
                else
                {
                    if(direction.equals("sent"))
                    {
                        PrefsStore.setWbDocsSent(getActivity(), uri.toString());
                    }
                    else if (direction.equalsIgnoreCase("received"))
                    {
                        PrefsStore.setWbDocs(getActivity(), uri.toString());
                    }
                    else
                    {
                        PrefsStore.setWbDocsPrivate(getActivity(), uri.toString());
                    }
                }
            }
            else if (category.equals("audio")) {
                if(WhatsAppConstants.isWhatsApp)
                {
                    if(direction.equals("sent"))
                    {
                        PrefsStore.setWaAudioSent(getActivity(), uri.toString());
                    }
                    else if (direction.equalsIgnoreCase("received"))
                    {
                        PrefsStore.setWaAudio(getActivity(), uri.toString());
                    }
                    else
                    {
                        PrefsStore.setWaAudioPrivate(getActivity(), uri.toString());
                    }
                }
                else
                {
                    if(direction.equals("sent"))
                    {
                        PrefsStore.setWbAudioSent(getActivity(), uri.toString());
                    }
                    else if (direction.equalsIgnoreCase("received"))
                    {
                        PrefsStore.setWbAudio(getActivity(), uri.toString());
                    }
                    else
                    {
                        PrefsStore.setWbAudioPrivate(getActivity(), uri.toString());
                    }
                }
            }
            else if (category.equals("gif")) {
                if(WhatsAppConstants.isWhatsApp)
                {
                    if(direction.equals("sent"))
                    {
                        PrefsStore.setWaGifSent(getActivity(), uri.toString());
                    }
                    else if (direction.equalsIgnoreCase("received"))
                    {
                        PrefsStore.setWaGif(getActivity(), uri.toString());
                    }
                    else
                    {
                        PrefsStore.setWaGifPrivate(getActivity(), uri.toString());
                    }
                }
                else
                {
                    if(direction.equals("sent"))
                    {
                        PrefsStore.setWbGifSent(getActivity(), uri.toString());
                    }
                    else if (direction.equalsIgnoreCase("received"))
                    {
                        PrefsStore.setWbGif(getActivity(), uri.toString());
                    }
                    else
                    {
                        PrefsStore.setWbGifPrivate(getActivity(), uri.toString());
                    }
                }
            }

            // Reloads at once so the newly picked folder's contents replace whatever the fragment
            // was showing.
            loadFiles();
        }
    });

    /**
     * Puts the three values in the arguments Bundle, which the fragment framework restores when it
     * recreates the fragment. onCreateView reads them back under the same keys: path, category and
     * isSent.
     */
    public static MediaFragment newInstance(String category, String folderPath, String isSent) {
        MediaFragment fragment = new MediaFragment();

        Bundle args = new Bundle();
        args.putString("path", folderPath);
        args.putString("category", category);
        args.putString("isSent", isSent);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Resets the label to the empty-size text in its normal colour. Used at start, when the
     * selection becomes empty, and after a delete.
     */
    private void updateSizeLabel() {
        sizeText.setText(getString(R.string.selected_size, getString(R.string.empty_size)));
        sizeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.size_text));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media, container, false);

        // The values are copied into fields because the picker, the result callback and the loader
        // all read them later.
        if (getArguments() != null) {
            folderPath = getArguments().getString("path");
            category = getArguments().getString("category");
            direction = getArguments().getString("isSent");
        }

        // Kept in a local so the view toggle below can change the column count: three columns by
        // default and two when toggled on.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        loadingView = view.findViewById(R.id.loading_layout);
        emptyView = view.findViewById(R.id.empty_layout);
        selectionBar = view.findViewById(R.id.selection_bar);
        // Both bars stay hidden until showFiles finds at least one file to show.
        selectionBar.setVisibility(View.GONE);
        bottomBar = view.findViewById(R.id.bottom_bar);
        bottomBar.setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        sizeText = view.findViewById(R.id.size_text);
        // Shows the empty-size text before any selection exists.
        updateSizeLabel();

        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(this::onRefresh);

        TextView sortLabel = view.findViewById(R.id.sort_label);
        ToggleImageView sortOrderToggle = view.findViewById(R.id.sort_order_toggle);

        // The lambda captures the label and the order toggle, so a menu pick can update the label
        // text and reapply the sort in the current direction.
        OnMenuItemClickListener<PowerMenuItem> sortListener = (position, item) -> onSortSelected(sortLabel, sortOrderToggle, position, item);

        // Date starts selected with setSelected(0), matching the Date label set below and the
        // sortDescending(0) that showFiles applies to every new list.
        sortMenu = new PowerMenu.Builder(requireContext()).addItem(new PowerMenuItem("Date", true)).addItem(new PowerMenuItem("Size", false))
                .setAnimation(MenuAnimation.DROP_DOWN).setCircularEffect(CircularEffect.BODY).setMenuRadius(16).setMenuShadow(16).setTextSize(14).setSelected(0).setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text))
                .setTextGravity(Gravity.CENTER).setSelectedTextColor(Color.WHITE).setMenuColor(Color.WHITE).setSelectedMenuColor(ContextCompat.getColor(requireContext(), R.color.menu_selected)).setSelectedEffect(true)
                .setOnMenuItemClickListener(sortListener).build();

        sortLabel.setOnClickListener(this::showSortMenu);

        sortLabel.setText(getString(R.string.sort_by, "Date"));

        // Sorts on the key selected in the menu: off sorts descending and on sorts ascending.
        // onSortSelected reads this same toggle and sorts ascending when its state is 1.
        sortOrderToggle.setToggleListener(new ToggleImageView.ToggleListener() {
            @Override
            public void onToggleOff() {
                adapter.sortDescending(sortMenu.getSelectedPosition());
            }

            @Override
            public void onToggleOn() {
                adapter.sortAscending(sortMenu.getSelectedPosition());
            }
        });

        ToggleImageView viewToggle = view.findViewById(R.id.view_toggle);

        viewToggle.setToggleListener(new ToggleImageView.ToggleListener() {
            @Override
            public void onToggleOff() {
                // Changing the span count on the existing layout manager re-lays out the grid
                // without a new adapter.
                gridLayoutManager.setSpanCount(3);
            }

            @Override
            public void onToggleOn() {
                gridLayoutManager.setSpanCount(2);
            }
        });

        deleteButton = view.findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(this::onDeleteClick);

        // The icon forwards to the delete button, so both open the same confirmation.
        view.findViewById(R.id.delete_icon).setOnClickListener(this::onDeleteIconClick);

        selectAllCheckBox = view.findViewById(R.id.select_all);
        selectAllCheckBox.setOnCheckedChangeListener(this::onSelectAllChanged);

        folderButton = view.findViewById(R.id.folder_button);
        // Opens the system tree picker, and its result arrives in folderLauncher.
        folderButton.setOnClickListener(this::openFolderPicker);

        // Load the files right away when a folder was already picked for this category
        if(WhatsAppConstants.isWhatsApp && category.equals("image"))
        {
            // Each branch reads the key that folderLauncher writes for the same flag, category and
            // direction, and loads only when a URI was saved. An empty string means no folder has
            // been picked yet. Here received is compared exactly, and a category outside the five
            // matches no branch, so nothing loads.
            if(direction.equals("sent"))
            {
                if(!PrefsStore.getWaImgSent(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else if (direction.equals("received"))
            {
                if(!PrefsStore.getWaImg(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else
            {
                if(!PrefsStore.getWaImgPrivate(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
        }
        else if (!WhatsAppConstants.isWhatsApp && category.equals("image"))
        {
            if(direction.equals("sent"))
            {
                if(!PrefsStore.getWbImgSent(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else if (direction.equals("received"))
            {
                if(!PrefsStore.getWbImg(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else
            {
                if(!PrefsStore.getWbImgPrivate(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
        }
        else if (WhatsAppConstants.isWhatsApp && category.equals("video"))
        {
            if(direction.equals("sent"))
            {
                if(!PrefsStore.getWaVideoSent(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else if (direction.equals("received"))
            {
                if(!PrefsStore.getWaVideo(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else
            {
                if(!PrefsStore.getWaVideoPrivate(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
        }
        else if (!WhatsAppConstants.isWhatsApp && category.equals("video"))
        {
            if(direction.equals("sent"))
            {
                if(!PrefsStore.getWbVideoSent(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else if (direction.equals("received"))
            {
                if(!PrefsStore.getWbVideo(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else
            {
                if(!PrefsStore.getWbVideoPrivate(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
        }
        else if (WhatsAppConstants.isWhatsApp && category.equals("document"))
        {
            if(direction.equals("sent"))
            {
                if(!PrefsStore.getWaDocsSent(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else if (direction.equals("received"))
            {
                if(!PrefsStore.getWaDocs(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else
            {
                if(!PrefsStore.getWaDocsPrivate(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
        }
        else if (!WhatsAppConstants.isWhatsApp && category.equals("document"))
        {
            if(direction.equals("sent"))
            {
                if(!PrefsStore.getWbDocsSent(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else if (direction.equals("received"))
            {
                if(!PrefsStore.getWbDocs(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else
            {
                if(!PrefsStore.getWbDocsPrivate(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
        }
        else if (WhatsAppConstants.isWhatsApp && category.equals("audio"))
        {
            if(direction.equals("sent"))
            {
                if(!PrefsStore.getWaAudioSent(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else if (direction.equals("received"))
            {
                if(!PrefsStore.getWaAudio(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else
            {
                if(!PrefsStore.getWaAudioPrivate(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
        }
        else if (!WhatsAppConstants.isWhatsApp && category.equals("audio"))
        {
            if(direction.equals("sent"))
            {
                if(!PrefsStore.getWbAudioSent(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else if (direction.equals("received"))
            {
                if(!PrefsStore.getWbAudio(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else
            {
                if(!PrefsStore.getWbAudioPrivate(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
        }
        else if (WhatsAppConstants.isWhatsApp && category.equals("gif"))
        {
            if(direction.equals("sent"))
            {
                if(!PrefsStore.getWaGifSent(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else if (direction.equals("received"))
            {
                if(!PrefsStore.getWaGif(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else
            {
                if(!PrefsStore.getWaGifPrivate(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
        }
        else if (!WhatsAppConstants.isWhatsApp && category.equals("gif"))
        {
            if(direction.equals("sent"))
            {
                if(!PrefsStore.getWbGifSent(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else if (direction.equals("received"))
            {
                if(!PrefsStore.getWbGif(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
            else
            {
                if(!PrefsStore.getWbGifPrivate(getActivity()).equals(""))
                {
                    loadFiles();
                }
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Rebuilds the local selection from the adapter's list, keeping only the items flagged as
     * selected. The select-all box is checked exactly when every file is selected.
     */
    @Override
    public void onSelectionChanged(List<CleanerFileModel> items) {
        this.selectedFiles.clear();

        for (CleanerFileModel file : items) {
            if (file.isSelected()) {
                this.selectedFiles.add(file);
            }
        }

        // With an empty selection and an empty files list, this compares 0 == 0 and checks the
        // box, which the else branch below unchecks again.
        selectAllCheckBox.setChecked(this.selectedFiles.size() == files.size());

        if (!this.selectedFiles.isEmpty()) {
            long sum = 0;

            for (CleanerFileModel media : this.selectedFiles) {
                // loadFiles stores sizes as decimal strings from String.valueOf of the length, so
                // parsing them gives bytes back. For example, files of 1500000 and 500000 bytes
                // sum to 2000000, which Formatter shows in short form.
                sum += Long.parseLong(media.getSize());
            }

            sizeText.setText(getString(R.string.selected_size, Formatter.formatShortFileSize(getActivity(), sum)));
        } else {
            // An empty selection falls back to the placeholder text rather than showing a zero
            // size.
            updateSizeLabel();
            selectAllCheckBox.setChecked(false);
        }
    }

    /**
     * Deletes every selected file through its document URI in a background task. The onPostExecute
     * step then drops the deleted ones from both lists and resets the selection UI.
     */
    public final void deleteSelectedFiles() {
        BackgroundTask task = new BackgroundTask<Object>() {
            // Holds -1 until a file is tried, 0 once any file is missing or fails to delete, and 1
            // only while every file tried so far was deleted. If it is still -1 at the end, as
            // with an empty selection, no toast is shown.
            int result = -1;
            AlertDialog progressDialog;
            // Filled by call(). onPostExecute takes them out of the lists on the main thread, where
            // the adapter reads them.
            final ArrayList<CleanerFileModel> removedFiles = new ArrayList<>();

            @Override
            public void onPreExecute() {
                super.onPreExecute();

                // Shown before the work starts and dismissed as the last step of onPostExecute.
                progressDialog = MediaUtils.createLoadingDialog(getActivity());
                progressDialog.show();
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onPostExecute(Object o) {
                for (CleanerFileModel f : removedFiles) {
                    // The index is looked up before the removal so the StatusModel at the same
                    // position, which loadFiles added alongside this file, can be taken out of the
                    // parallel list.
                    int index = files.indexOf(f);

                    files.remove(f);
                    statusModels.remove(index);
                }
                // files was changed in place above, so the whole list is redrawn rather than
                // individual rows.
                adapter.notifyDataSetChanged();

                // Only the overall outcome is reported, so one failure among several successes
                // still shows the failure toast.
                if (result == 0) {
                    Toast.makeText(getContext(), R.string.delete_failed, Toast.LENGTH_SHORT).show();
                } else if (result == 1) {
                    Toast.makeText(getActivity(), R.string.delete_success, Toast.LENGTH_SHORT).show();
                }

                // call() cleared the selection, so the label and the select-all box are reset to
                // match.
                updateSizeLabel();
                selectAllCheckBox.setChecked(false);

                progressDialog.dismiss();
            }

            @Override
            public Object call() {
                try {
                    // Every selected file is tried, and once one fails the outcome stays 0. For
                    // example, with A ok, B missing and C ok: A is deleted (result 1), B sets
                    // result 0 and C is still deleted. The failure toast shows, and A and C leave
                    // the lists.
                    for (CleanerFileModel f : selectedFiles) {
                        // Each path is a document URI string from the folder listing, so
                        // fromSingleUri wraps it for the exists and delete calls.
                        DocumentFile file = DocumentFile.fromSingleUri(requireActivity(), Uri.parse(f.getFilePath()));

                        // A file that is already gone counts as a failure and stays in the lists,
                        // because only deleted files go into removedFiles.
                        if (!file.exists()) {
                            result = 0;
                        } else {
                            if (!file.delete()) {
                                result = 0;
                            } else {
                                removedFiles.add(f);
                                if (result == 0) {
                                    continue;
                                }
                                result = 1;
                            }
                        }
                    }

                    // Cleared only after the loop completes. An exception skips this step, and the
                    // error is only logged.
                    selectedFiles.clear();
                } catch (Exception e) {
                    MediaUtils.logException(e);
                }

                return null;
            }
        };

        new TaskRunner().execute(task);
    }

    /**
     * Asks for confirmation before deleting. With nothing selected, it shows a toast and nothing
     * else.
     */
    public void confirmDelete() {

        if (!selectedFiles.isEmpty()) {
            // The delete action sits on the negative button and cancel on the positive one, so
            // only the negative button leads to deleteSelectedFiles.
            new AlertDialog.Builder(getContext())
                    .setMessage(R.string.delete_confirmation)
                    .setCancelable(true)
                    .setNegativeButton(R.string.delete, this::onDeleteConfirmed)
                    .setPositiveButton(R.string.cancel, MediaFragment::dismissDialog)
                    .create()
                    .show();
        } else {
            Toast.makeText(requireContext(), R.string.nothing_selected, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static so it can be passed as a method reference for the cancel button.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void onDeleteConfirmed(DialogInterface dialog, int which) {
        deleteSelectedFiles();

    }

    /**
     * Lists the saved folder in the background and hands the result to showFiles. Each call makes
     * its own pair of lists, so overlapping loads write to separate lists.
     */
    public void loadFiles() {
        BackgroundTask task = new BackgroundTask<Object>() {
            DocumentFile[] documentFiles;
            // This load's own lists, so a load started before this one ends never adds to them.
            final ArrayList<CleanerFileModel> loadedFiles = new ArrayList<>();
            final List<StatusModel> loadedModels = new ArrayList<>();

            @Override
            public void onPreExecute() {
                super.onPreExecute();

                documentFiles = null;
                // The fields point at this load's empty lists before listing starts. call() fills
                // these lists, not whatever the fields hold later.
                files = loadedFiles;
                statusModels = loadedModels;
                // The loading view is shown and the other controls are hidden until showFiles
                // chooses between the empty view and the list.
                loadingView.setVisibility(View.VISIBLE);
                selectionBar.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
                // The folder button is hidden while a load runs. onPostExecute shows it again when
                // no folder is picked for this view or the picked one can't be read.
                folderButton.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
            }

            @Override
            public void onPostExecute(Object o) {
                // documentFiles stays null when no folder is saved for this key or the folder
                // fails the checks in getFilesFromFolder. The loop in call() then throws on the
                // null array, the exception is caught and logged, and both lists stay empty.
                if (documentFiles == null) {
                    folderButton.setVisibility(View.VISIBLE);
                }
                // A Handler built with no arguments uses the current thread's looper. The 10 ms
                // delay posts showFiles as a separate message after onPostExecute returns.
                new Handler().postDelayed(this::showFiles, 10);


            }

            private void showFiles() {
                // Reassigned because a later loadFiles may have changed the fields in the
                // meantime, and this load shows its own lists.
                files = loadedFiles;
                statusModels = loadedModels;
                MediaFragment.this.showFiles();

            }

            @Override
            public Object call() {
                try {
                    documentFiles = getFilesFromFolder();
                    // Skips every entry whose URI contains .nomedia and every directory. Each
                    // remaining entry adds one CleanerFileModel and one StatusModel, which keeps
                    // both lists the same length and order.
                    for (int i = 0; i < documentFiles.length; i++)
                        if (!documentFiles[i].getUri().toString().contains(".nomedia")) {
                            if (!documentFiles[i].isDirectory()) {
                                // The length goes in twice: as a decimal string, which
                                // onSelectionChanged sums, and as a number.
                                loadedFiles.add(new CleanerFileModel(documentFiles[i].getUri().toString(), documentFiles[i].getName(), String.valueOf(documentFiles[i].length()), documentFiles[i].length(), documentFiles[i].lastModified()));
                                loadedModels.add(new StatusModel(documentFiles[i].getUri().toString(), documentFiles[i].lastModified(), documentFiles[i].length()));
                            }
                        }
                } catch (Exception e) {
                    MediaUtils.logException(e);
                }

                return null;
            }
        };

        new TaskRunner().execute(task);
    }

    /**
     * Returns the children of the saved tree for the current flag, category and direction. It
     * returns null when no URI is saved, or when the tree is missing, is not a directory, or lacks
     * read or write access.
     */
    public DocumentFile[] getFilesFromFolder(){
        DocumentFile pickedDir = null;
        // Starts empty, so a category outside the five leaves it empty and the method returns
        // null.
        String dir = "";
        // Uses the same key choice as onCreateView, with received compared exactly.
        if (WhatsAppConstants.isWhatsApp && category.equals("image"))
        {
            if(direction.equals("sent"))
            {
                dir = PrefsStore.getWaImgSent(getActivity());
            }
            else if (direction.equals("received"))
            {
                dir = PrefsStore.getWaImg(getActivity());
            }
            else
            {
                dir = PrefsStore.getWaImgPrivate(getActivity());
            }
        }
        else if (!WhatsAppConstants.isWhatsApp && category.equals("image"))
        {
            if(direction.equals("sent"))
            {
                dir = PrefsStore.getWbImgSent(getActivity());
            }
            else if (direction.equals("received"))
            {
                dir = PrefsStore.getWbImg(getActivity());
            }
            else
            {
                dir = PrefsStore.getWbImgPrivate(getActivity());
            }
        }
        else if (WhatsAppConstants.isWhatsApp && category.equals("video"))
        {
            if(direction.equals("sent"))
            {
                dir = PrefsStore.getWaVideoSent(getActivity());
            }
            else if (direction.equals("received"))
            {
                dir = PrefsStore.getWaVideo(getActivity());
            }
            else
            {
                dir = PrefsStore.getWaVideoPrivate(getActivity());
            }
        }
        else if (!WhatsAppConstants.isWhatsApp && category.equals("video"))
        {
            if(direction.equals("sent"))
            {
                dir = PrefsStore.getWbVideoSent(getActivity());
            }
            else if (direction.equals("received"))
            {
                dir = PrefsStore.getWbVideo(getActivity());
            }
            else
            {
                dir = PrefsStore.getWbVideoPrivate(getActivity());
            }
        }
        else if (WhatsAppConstants.isWhatsApp && category.equals("document"))
        {
            if(direction.equals("sent"))
            {
                dir = PrefsStore.getWaDocsSent(getActivity());
            }
            else if (direction.equals("received"))
            {
                dir = PrefsStore.getWaDocs(getActivity());
            }
            else
            {
                dir = PrefsStore.getWaDocsPrivate(getActivity());
            }
        }
        else if (!WhatsAppConstants.isWhatsApp && category.equals("document"))
        {
            if(direction.equals("sent"))
            {
                dir = PrefsStore.getWbDocsSent(getActivity());
            }
            else if (direction.equals("received"))
            {
                dir = PrefsStore.getWbDocs(getActivity());
            }
            else
            {
                dir = PrefsStore.getWbDocsPrivate(getActivity());
            }
        }
        else if (WhatsAppConstants.isWhatsApp && category.equals("audio"))
        {
            if(direction.equals("sent"))
            {
                dir = PrefsStore.getWaAudioSent(getActivity());
            }
            else if (direction.equals("received"))
            {
                dir = PrefsStore.getWaAudio(getActivity());
            }
            else
            {
                dir = PrefsStore.getWaAudioPrivate(getActivity());
            }
        }
        else if (!WhatsAppConstants.isWhatsApp && category.equals("audio"))
        {
            if(direction.equals("sent"))
            {
                dir = PrefsStore.getWbAudioSent(getActivity());
            }
            else if (direction.equals("received"))
            {
                dir = PrefsStore.getWbAudio(getActivity());
            }
            else
            {
                dir = PrefsStore.getWbAudioPrivate(getActivity());
            }
        }
        else if (WhatsAppConstants.isWhatsApp && category.equals("gif"))
        {
            if(direction.equals("sent"))
            {
                dir = PrefsStore.getWaGifSent(getActivity());
            }
            else if (direction.equals("received"))
            {
                dir = PrefsStore.getWaGif(getActivity());
            }
            else
            {
                dir = PrefsStore.getWaGifPrivate(getActivity());
            }
        }
        else if (!WhatsAppConstants.isWhatsApp && category.equals("gif"))
        {
            if(direction.equals("sent"))
            {
                dir = PrefsStore.getWbGifSent(getActivity());
            }
            else if (direction.equals("received"))
            {
                dir = PrefsStore.getWbGif(getActivity());
            }
            else
            {
                dir = PrefsStore.getWbGifPrivate(getActivity());
            }
        }


        if (!TextUtils.isEmpty(dir)) {
            // Saved values are tree URIs from the picker, so fromTreeUri is used to open them.
            pickedDir = DocumentFile.fromTreeUri(requireContext().getApplicationContext(), Uri.parse(dir));
            if (pickedDir != null && pickedDir.exists() && pickedDir.isDirectory() && pickedDir.canRead() && pickedDir.canWrite())
            {
                return pickedDir.listFiles();
            }
        }
        return null;
    }

    /**
     * Handles a tap on the sort menu: it marks the item, closes the menu, shows the item's title
     * in the label and re-sorts. For example, if Size (position 1) is tapped while the toggle is
     * in state 1, the adapter gets sortAscending(1).
     */
    public final void onSortSelected(TextView sortLabel, ToggleImageView sortOrderToggle, int position, PowerMenuItem item) {
        sortMenu.setSelectedPosition(position);
        sortMenu.dismiss();

        sortLabel.setText(getString(R.string.sort_by, item.getTitle()));

        if (sortOrderToggle.getState() == 1) {
            adapter.sortAscending(sortMenu.getSelectedPosition());
        } else {
            adapter.sortDescending(sortMenu.getSelectedPosition());
        }
    }

    public final void showSortMenu(View view) {
        sortMenu.showAsDropDown(view);
    }

    public final void onDeleteClick(View view) {
        MediaFragment.this.confirmDelete();
    }

    public final void onDeleteIconClick(View view) {
        deleteButton.callOnClick();
    }

    /**
     * Runs on every checked change, including setChecked calls from onSelectionChanged and from
     * this method. The isPressed test returns early unless the change came from a user tap, so
     * those calls don't run the logic again.
     */
    public final void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) {
            return;
        }

        selectedFiles.clear();

        // Starts from the new checkbox state; any unselected file also forces select-all
        boolean needsToSelectAll = isChecked;

        // One unselected file is enough to turn the action into select-all, whatever the new
        // checkbox state is.
        for (int i = 0; i < files.size(); i++) {
            if (!files.get(i).selected) {
                needsToSelectAll = true;
                break;
            }
        }

        // For example, with three files of which one is unselected, unchecking the box still
        // selects all three, while unchecking with all three selected clears them. With no files,
        // the loops do nothing.
        if (needsToSelectAll) {
            for (int i = 0; i < files.size(); i++) {
                files.get(i).selected = true;
                selectedFiles.add(files.get(i));
            }

            selectAllCheckBox.setChecked(true);
        } else {
            // selectedFiles was already cleared above, so deselecting only has to reset the flags.
            for (int i = 0; i < files.size(); i++) {
                files.get(i).selected = false;
            }
        }

        // The size label follows the new selection too.
        onSelectionChanged(files);
        // The rows are redrawn because the selected flags were changed directly on the models.
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a tree-picker intent whose initial location is folderPath on primary storage, then
     * launches it through folderLauncher.
     */
    public final void openFolderPicker(View view) {
        StorageManager storageManager = (StorageManager) requireActivity().getSystemService(Context.STORAGE_SERVICE);

        Intent intent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();

            // On Android 10 and later, the platform intent already carries an initial URI for the
            // volume root. The code turns it into a document URI and appends the folder path after
            // an encoded colon (%3A). For example, a root URI ending in /root/primary with
            // folderPath Android/media becomes one ending in /document/primary%3AAndroid/media.
            Uri uri = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
            String initialUri = uri.toString();
            initialUri = initialUri.replace("/root/", "/document/");
            initialUri += "%3A" + folderPath;
            uri = Uri.parse(initialUri);
            // This is the same extra name as DocumentsContract.EXTRA_INITIAL_URI, so it replaces
            // the value read above.
            intent.putExtra("android.provider.extra.INITIAL_URI", uri);
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            // Older versions get the same kind of document URI built directly for the primary
            // volume.
            Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + folderPath);
            intent.putExtra("android.provider.extra.INITIAL_URI", uri);
        }

        // The persistable flag allows folderLauncher to keep the grant with
        // takePersistableUriPermission.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        folderLauncher.launch(intent);
    }

    /**
     * Hides the loading view and shows either the empty view or the list with its selection and
     * bottom bars.
     */
    public void showFiles() {
        loadingView.setVisibility(View.GONE);

        if (files == null || files.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            selectionBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        } else {

            // Creates a new adapter over the current lists, with this fragment as its selection
            // listener. The previous adapter and its selection are dropped.
            adapter = new FileCleanerAdapter(getActivity(), files, statusModels, category, this);

            recyclerView.setAdapter(adapter);

            // Every new list starts sorted descending on menu position 0, which is Date.
            adapter.sortDescending(0);

            emptyView.setVisibility(View.GONE);
            selectionBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * loadFiles only queues the work, so the swipe spinner is stopped at once and the loading view
     * shows progress instead.
     */
    public void onRefresh() {
        loadFiles();
        swipeRefresh.setRefreshing(false);
    }


}
