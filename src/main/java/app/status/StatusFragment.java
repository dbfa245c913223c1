/*
 * Shows status media files from a folder the user picks through the storage access framework, in a
 * grid with sort, column, multi-select, delete and save controls. The picked tree URI is stored
 * per app variant through PrefsStore. loadStatuses lists it with loadStatusFiles inside a
 * TaskRunner task, drops .nomedia entries, orders the rest newest first and hands the list to a
 * new StatusAdapter. The adapter reports selection changes back through onSelectionChanged, which
 * fills selectedStatuses. That list and statuses are the shared state read by the select-all box,
 * the delete and save tasks, and the refresh. Folder access starts in requestFolderAccess, and the
 * picker's result lands in onFolderResult, which stores the URI and reloads.
 */
package app.status;

import app.telvomex.adapter.StatusAdapter;

import task.BackgroundTask;
import task.TaskRunner;

import app.statussaver.PrefsStore;
import app.statussaver.MediaUtils;

import androidx.core.content.ContextCompat;

import app.telvomex.R;

import androidx.documentfile.provider.DocumentFile;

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
import android.os.Environment;
import android.os.Handler;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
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
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtetor.telvomex.model.StatusModel;
import com.galtetor.telvomex.util.ToggleImageView;
import com.skydoves.powermenu.CircularEffect;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Implements the adapter's SelectionListener so that each selection change in the grid comes back
 * to onSelectionChanged.
 */
public class StatusFragment extends Fragment implements StatusAdapter.SelectionListener {

    /**
     * Replaced by a new StatusAdapter on each completed load and in onActivityResult. The sort
     * handlers, select-all and both tasks act on whichever instance is current. It is null until
     * first assigned.
     */
    public StatusAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout selectionBar, permissionLayout;
    public CheckBox selectAllCheckBox;
    /**
     * Mirrors the models whose selected flag is set. It is final, so the select-all handler and
     * the delete and save tasks all work on this one instance, which they clear rather than
     * replace.
     */
    public final ArrayList<StatusModel> selectedStatuses = new ArrayList<>();
    public RelativeLayout loadingLayout, emptyLayout;
    /**
     * Reassigned rather than mutated by each load. loadStatuses points it at that load's own list,
     * and onActivityResult builds a fresh one.
     */
    public ArrayList<StatusModel> statuses = new ArrayList<>();
    public View progressView;
    public PowerMenu sortMenu;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Chooses which stored folder URI, folder path, package name and toast text are used. It stays
     * true when the fragment has no arguments.
     */
    public boolean isWhatsApp = true;

    /**
     * Stores the flag as text. onCreateView treats Yes in any letter case as the WhatsApp folder
     * and any other string as the Business one.
     */
    public static StatusFragment newInstance(String isWhatsApp) {
        StatusFragment fragment = new StatusFragment();
        Bundle args = new Bundle();
        args.putString("isWhatsApp", isWhatsApp);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Acts only when both the request code and the result code equal 10. It then lists the folder
     * directly, drops .nomedia entries, sorts newest first, swaps in a new adapter, and resets the
     * selection bar and the select-all box.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 10) && (resultCode == 10)) {
            statuses = new ArrayList<>();
            for (DocumentFile file : loadStatusFiles()) {
                if (!file.getUri().toString().contains(".nomedia"))
                    statuses.add(new StatusModel(file.getUri().toString(), file.lastModified(), file.length()));
            }
            statuses.sort(new Comparator<StatusModel>() {
                @Override
                public int compare(StatusModel status1, StatusModel status2) {
                    // Same ordering as the loader's comparator. Against a model modified at 100,
                    // one modified at 200 gets -1 and comes first.
                    int i = 2;
                    if (status2.getLastModified() < status1.getLastModified()) {
                        i = -1;
                    }
                    if (status2.getLastModified() == status1.getLastModified()) {
                        return 0;
                    }
                    return i;
                }
            });
            adapter = new StatusAdapter(requireContext(), statuses, this);
            recyclerView.setAdapter(adapter);
            // A freshly built list has no selected models, so the selection UI is reset to match.
            selectionBar.setVisibility(View.GONE);
            selectAllCheckBox.setChecked(false);
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wires every control before any load starts, because loadStatuses and the handlers
        // reference these fields. The load itself starts only when a folder URI is already stored.
        View view = inflater.inflate(R.layout.fragment_status, container, false);

        if (getArguments() != null) {
            isWhatsApp = getArguments().getString("isWhatsApp").equalsIgnoreCase("Yes");
        }

        // Three columns by default. The grid toggle changes this same manager's span count, so no
        // new layout manager is needed.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);

        progressView = view.findViewById(R.id.progress_view);
        progressView.setVisibility(View.GONE);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);


        loadingLayout = view.findViewById(R.id.loading_layout);
        emptyLayout = view.findViewById(R.id.empty_layout);

        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        // A swipe clears the selection and reloads; see onRefreshStatuses.
        swipeRefresh.setOnRefreshListener(this::onRefreshStatuses);

        TextView sortView = view.findViewById(R.id.sort_text);
        ToggleImageView sortToggle = view.findViewById(R.id.sort_toggle);

        // menu items

        OnMenuItemClickListener<PowerMenuItem> listener = (position, item) -> onSortOptionSelected(sortView, sortToggle, position, item);

        // Item positions matter: Date is 0 and Size is 1, and the selected position is what the
        // adapter's sortAscending and sortDescending receive. Date starts selected, which matches
        // the label set below.
        sortMenu = new PowerMenu.Builder(requireContext())
                .addItem(new PowerMenuItem("Date", true))
                .addItem(new PowerMenuItem("Size", false))
                .setAnimation(MenuAnimation.DROP_DOWN)
                .setCircularEffect(CircularEffect.BODY)
                .setMenuRadius(16f)
                .setMenuShadow(16f)
                .setTextSize(14)
                .setSelected(0)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.sort_menu_color_primary))
                .setTextGravity(Gravity.CENTER)
                .setSelectedTextColor(Color.WHITE)
                .setMenuColor(Color.WHITE)
                .setSelectedMenuColor(ContextCompat.getColor(requireContext(), R.color.sort_menu_color_secondary))
                .setSelectedEffect(true)
                .setOnMenuItemClickListener(listener)
                .build();


        sortView.setOnClickListener(this::showSortMenu);

        // This initial label must agree with setSelected(0) above.
        sortView.setText(getString(R.string.sort_by_format, "Date"));

        // Sorts by the menu's current position. The on state sorts ascending, which matches the
        // state 1 check in onSortOptionSelected.
        sortToggle.setToggleListener(new ToggleImageView.ToggleListener() {
            @Override
            public void onToggleOn() {
                adapter.sortAscending(sortMenu.getSelectedPosition());
            }

            @Override
            public void onToggleOff() {
                adapter.sortDescending(sortMenu.getSelectedPosition());

            }
        });


        ToggleImageView gridToggle = view.findViewById(R.id.grid_toggle);
        // On gives two wider columns; off restores the default three.
        gridToggle.setToggleListener(new ToggleImageView.ToggleListener() {
            @Override
            public void onToggleOn() {
                layoutManager.setSpanCount(2);

            }

            @Override
            public void onToggleOff() {
                layoutManager.setSpanCount(3);

            }
        });


        selectionBar = view.findViewById(R.id.selection_bar);


        // Delete asks for confirmation first, and the dialog opens only when something is
        // selected.
        LinearLayout deleteSelected = view.findViewById(R.id.delete_button);
        deleteSelected.setOnClickListener(this::showDeleteDialog);
        LinearLayout saveSelected = view.findViewById(R.id.save_button);
        // This button saves. onSaveSelectedClick calls saveSelectedStatuses, which goes
        // through MediaUtils.saveMedia.
        saveSelected.setOnClickListener(this::onSaveSelectedClick);


        selectAllCheckBox = view.findViewById(R.id.select_all_checkbox);
        // The handler ignores changes that were not made by a press; see onSelectAllChanged.
        selectAllCheckBox.setOnCheckedChangeListener(this::onSelectAllChanged);

        permissionLayout = view.findViewById(R.id.permission_layout);

        // Tapping the permission prompt opens the system folder picker, once the matching app is
        // found installed.
        permissionLayout.setOnClickListener(this::requestFolderAccess);

        // With no stored URI there is nothing to list yet, and the layouts keep the visibility
        // they were inflated with.
        if (!getStatusFolderUri().isEmpty())
            reloadStatuses();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSelectionChanged(List<StatusModel> items) {
        selectedStatuses.clear();
        for (StatusModel status : items) {
            if (status.isSelected()) {
                selectedStatuses.add(status);
            }
        }

        // The box is checked exactly when every status is selected. With no statuses and no
        // selection, 0 == 0 checks it here, so the empty test below must stay after this.
        selectAllCheckBox.setChecked(selectedStatuses.size() == statuses.size());

        if (selectedStatuses.isEmpty()) {
            selectAllCheckBox.setChecked(false);
            selectionBar.setVisibility(View.GONE);
        } else {
            selectionBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entry point used after a folder is picked and on refresh; it only delegates to the private
     * loader.
     */
    public void reloadStatuses() {

        loadStatuses();
    }

    /**
     * Returns the stored tree URI string for the current app variant. Callers call isEmpty on it
     * before loading, so a null here would throw in those callers.
     */
    public final String getStatusFolderUri() {
        return isWhatsApp ? PrefsStore.getWa(requireActivity()) : PrefsStore.getWb(requireActivity());
    }

    /**
     * call lists and sorts the files into this task's own list. onPostExecute then applies that
     * list to the views. onPreExecute shows only the loading layout while this happens.
     */
    private void loadStatuses() {
        BackgroundTask task = new BackgroundTask<Object>() {

            DocumentFile[] files;
            // This load's own list, so a load started before this one ends never adds to it.
            final ArrayList<StatusModel> loaded = new ArrayList<>();

            @Override
            public void onPreExecute() {
                super.onPreExecute();

                // Reset so that a null at updateViews time means the listing never produced an
                // array.
                files = null;
                // From here on, statuses is this load's list, which stays empty until call fills
                // it. updateViews assigns it again before the adapter receives it.
                statuses = loaded;
                loadingLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                permissionLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
            }

            @Override
            public void onPostExecute(Object o) {
                // Defers updateViews by 1 ms through a Handler on the calling thread's looper, so
                // the view changes run as a posted message.
                new Handler().postDelayed(() -> {
                    updateViews();
                }, 1);
            }

            @Override
            public Object call() {


                try {
                    files = loadStatusFiles();
                    for (int i = 0; i < files.length; i++) {
                        // Entries whose URI contains .nomedia are left out. Each kept file becomes
                        // a model holding its URI string, last-modified time and length.
                        if (!files[i].getUri().toString().contains(".nomedia"))
                            loaded.add(new StatusModel(files[i].getUri().toString(), files[i].lastModified(), files[i].length()));
                    }
                    // Sorts newest first. A positive result means status1 goes after status2, so 2
                    // acts like 1 here. Equal timestamps return 0, so equal items keep their order.
                    loaded.sort(new Comparator<StatusModel>() {
                        @Override
                        public int compare(StatusModel status1, StatusModel status2) {
                            int i = 2;
                            if (status2.getLastModified() < status1.getLastModified()) {
                                i = -1;
                            }
                            if (status2.getLastModified() == status1.getLastModified()) {
                                return 0;
                            }
                            return i;
                        }
                    });

                } catch (Exception e) {
                    MediaUtils.logException(e);

                }
                return null;
            }

            private void updateViews() {
                // Assigned again so that statuses is the same list that the adapter below
                // receives.
                statuses = loaded;
                // A stored folder that can no longer be read brings back the way to pick it again.
                if (files == null) {
                    // This is the only place the permission layout is shown again after
                    // onPreExecute hid it.
                    permissionLayout.setVisibility(View.VISIBLE);
                }

                // The adapter is swapped only when getActivity() is non-null. The empty and progress
                // toggling below runs either way.
                if (getActivity() != null) {
                    adapter = new StatusAdapter(requireContext(), statuses, StatusFragment.this);
                    recyclerView.setAdapter(adapter);
                    loadingLayout.setVisibility(View.GONE);
                }

                // Each branch shows exactly one of the empty layout and the progress view.
                if ((statuses == null) || statuses.isEmpty()) {

                    emptyLayout.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                } else {
                    progressView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }
            }
        };
        new TaskRunner().execute(task);
    }

    /**
     * Resolves the stored tree URI and lists its children only when the folder exists, is a
     * directory, and can be both read and written. A failed check returns null, and in the loader
     * that leaves files null, which makes updateViews show the permission prompt.
     */
    public DocumentFile[] loadStatusFiles() {
        String uriString = getStatusFolderUri();

        DocumentFile documentFile = DocumentFile.fromTreeUri(requireContext().getApplicationContext(), Uri.parse(uriString));

        if ((documentFile != null) && documentFile.exists() && documentFile.isDirectory() && documentFile.canRead() && documentFile.canWrite())

        {
            return documentFile.listFiles();

        }
        return null;

    }

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed. The Activity Result API does not allow registration once the fragment has
     * reached STARTED.
     */
    public final ActivityResultLauncher<Intent> folderPicker =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onFolderResult);

    /**
     * Acts only on RESULT_OK, so a cancelled picker leaves the stored URI and the list unchanged.
     * The persistable grant keeps access across restarts. If taking it throws, the error is
     * logged, and the URI is still stored and loaded.
     */
    private void onFolderResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Uri treeUri = result.getData().getData();

            try {
                requireContext().getContentResolver()
                        .takePersistableUriPermission(
                                treeUri,
                                //same flags as OpenDocumentTree
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                MediaUtils.logException(e);
            }

            // Stored under the variant's own key, which getStatusFolderUri reads back.
            if (isWhatsApp) {
                PrefsStore.setWa(requireActivity(), treeUri.toString());
            } else {
                PrefsStore.setWb(requireActivity(), treeUri.toString());
            }
            reloadStatuses();
        }
    }

    /**
     * Returns a folder path relative to the primary volume, with each slash written as %2F so it
     * can follow primary%3A inside a document URI. The Android/media location is chosen when that
     * directory exists on disk; otherwise the top-level folder is used.
     */
    public String getStatusFolderPath() {
        if (isWhatsApp) {
            File folder = new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp" + File.separator + "Media" + File.separator + ".Statuses");
            if (folder.isDirectory()) {
                return "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
            } else {
                return "WhatsApp%2FMedia%2F.Statuses";
            }
        } else {
            File folder = new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp.w4b/WhatsApp Business" + File.separator + "Media" + File.separator + ".Statuses");
            if (folder.isDirectory()) {
                return "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses";
            } else {
                return "WhatsApp Business%2FMedia%2F.Statuses";
            }
        }
    }

    /**
     * Records the chosen position, closes the menu and updates the label. It then re-sorts in the
     * direction the toggle shows: state 1 is ascending, any other state descending. Picking Size
     * with the toggle off runs sortDescending(1).
     */
    private void onSortOptionSelected(TextView sortView, ToggleImageView sortToggle, int position, PowerMenuItem item) {
        sortMenu.setSelectedPosition(position);
        sortMenu.dismiss();
        sortView.setText(getString(R.string.sort_by_format, item.getTitle()));

        if (sortToggle.getState() == 1) {
            adapter.sortAscending(sortMenu.getSelectedPosition());
        } else {
            adapter.sortDescending(sortMenu.getSelectedPosition());
        }
    }


    private void onSaveSelectedClick(View view) {
        saveSelectedStatuses();
    }

    private void showSortMenu(View view) {
        sortMenu.showAsDropDown(view);
    }

    /**
     * The delete action sits on the negative button and cancel on the positive one. Cancelling, or
     * dismissing the cancelable dialog, leaves the selection as it was.
     */
    public final void showDeleteDialog(View view) {
        if (selectedStatuses.isEmpty())
            return;

        new AlertDialog.Builder(getContext())
                .setMessage(R.string.delete_confirm_message)
                .setNegativeButton(R.string.dialog_delete, (dialog, which) -> {

                    onDeleteConfirmed(dialog, which);

                })
                .setPositiveButton(R.string.dialog_cancel, StatusFragment::dismissDialog)
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * The dialog arguments are unused; the deletion runs as its own task.
     */
    public final void onDeleteConfirmed(DialogInterface alertDialog, int i) {


        deleteSelectedStatuses();
    }

    /**
     * Static so that it matches the dialog click-listener signature as a method reference.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Only presses count, because the setChecked calls elsewhere in this class also fire this
     * listener and would otherwise select or clear everything. If any status is unselected, all
     * are selected. Otherwise the box's new state decides: checked keeps them all, unchecked
     * clears them. With 5 statuses and 2 selected, a press selects all 5 and selectedStatuses
     * holds all 5.
     */
    public final void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {

        if (!buttonView.isPressed()) {
            return;
        }
        selectedStatuses.clear();
        for (int i = 0; i < statuses.size(); i++) {
            if (!statuses.get(i).selected) {
                isChecked = true;
                break;
            }
        }
        if (isChecked) {
            for (int i = 0; i < statuses.size(); i++) {
                statuses.get(i).selected = true;
                selectedStatuses.add(statuses.get(i));
            }

            selectAllCheckBox.setChecked(true);
            selectionBar.setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < statuses.size(); i++) {
                statuses.get(i).selected = false;
            }

            selectionBar.setVisibility(View.GONE);
        }

        // Redraws the grid with the flags just changed; selectedStatuses was already filled by the
        // loop above.
        adapter.refresh();
    }

    /**
     * Opens the picker only when the matching app package is installed; otherwise a short toast
     * names the missing app.
     */
    public final void requestFolderAccess(View view) {

        String packageName = isWhatsApp ? "com.whatsapp" : "com.whatsapp.w4b";
        if (MediaUtils.isAppInstalled(requireActivity(), packageName)) {
            StorageManager storageManager = (StorageManager) requireActivity().getSystemService(Context.STORAGE_SERVICE);
            String folderPath = getStatusFolderPath();
            Intent intent;
            // From Android 10 on, the volume builds the tree intent. Its initial URI has /root/
            // replaced by /document/ and gets %3A plus the encoded folder path, so the picker
            // opens at the status folder. For the path WhatsApp%2FMedia%2F.Statuses, the appended
            // suffix is %3AWhatsApp%2FMedia%2F.Statuses.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                StorageVolume volume = storageManager.getPrimaryStorageVolume();
                intent = volume.createOpenDocumentTreeIntent();

                String initialUri = ((Uri) intent.getParcelableExtra("android.provider.extra.INITIAL_URI")).toString();

                initialUri = initialUri.replace("/root/", "/document/");
                initialUri += "%3A" + folderPath;

                intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialUri));

            } else {
                // Older versions build the primary-volume document URI directly from the same
                // encoded path.
                intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + folderPath));
            }

            // Both write and read are requested, because loadStatusFiles rejects a folder it
            // cannot write to and deletion needs write access.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            folderPicker.launch(intent);

        } else {
            Toast.makeText(getActivity(), isWhatsApp ? R.string.whatsapp_not_installed : R.string.whatsapp_business_not_installed, Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Deletes each selected file through its document URI. A missing file or a refused delete
     * counts as a failure but does not stop the loop. A thrown exception is logged and ends the
     * loop, and in that case the selection is not cleared.
     */
    private void deleteSelectedStatuses() {
        BackgroundTask task = new BackgroundTask<Object>() {

            AlertDialog progressDialog;
            // -1 means nothing was attempted and no toast is shown. 1 means every attempt so far
            // succeeded. 0 records a failure, and stays once set.
            int resultCode = -1;
            // Filled by call(). onPostExecute takes them out of statuses on the main thread, where
            // the adapter reads it.
            final ArrayList<StatusModel> successStatuses = new ArrayList<>();

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // This dialog stays up until onPostExecute dismisses it after showing the toast.
                progressDialog = MediaUtils.createLoadingDialog(getActivity());
                progressDialog.show();
            }

            @Override
            public void onPostExecute(Object o) {
                for (StatusModel status : successStatuses) {
                    statuses.remove(status);
                }
                adapter.refresh();
                if (resultCode == 0) {
                    Toast.makeText(StatusFragment.this.getContext(), R.string.delete_failed, Toast.LENGTH_SHORT).show();
                } else if (resultCode == 1) {
                    Toast.makeText(StatusFragment.this.getActivity(), R.string.delete_success, Toast.LENGTH_SHORT).show();

                }
                // The selection UI is reset whatever the outcome.
                selectionBar.setVisibility(View.GONE);
                selectAllCheckBox.setChecked(false);
                progressDialog.dismiss();
            }

            @Override
            public Object call() {

                try {
                    for (int i = 0; i < selectedStatuses.size(); i++) {

                        StatusModel status = selectedStatuses.get(i);
                        // Each model's path is a document URI string, so it is resolved as a
                        // single document rather than as a file path.
                        DocumentFile doc = DocumentFile.fromSingleUri(getActivity(), Uri.parse(status.getFilePath()));
                        if (doc.exists()) {

                            if (doc.delete()) {
                                successStatuses.add(status);
                                if (resultCode == 0) {
                                    continue;
                                }
                                resultCode = 1;
                            } else {
                                resultCode = 0;
                            }
                        } else {
                            resultCode = 0;
                        }

                    }
                    // The selection is cleared even after a failure. Only successfully deleted
                    // items leave statuses, in onPostExecute, whose refresh shows the removal.
                    selectedStatuses.clear();

                } catch (Exception e) {
                    MediaUtils.logException(e);
                }
                return null;
            }
        };
        new TaskRunner().execute(task);
    }

    // Saves the selected statuses through MediaUtils.saveMedia.
    public final void saveSelectedStatuses() {
        BackgroundTask task = new BackgroundTask<Object>() {

            AlertDialog progressDialog;
            // Same meaning as in the delete task: -1 shows no toast, 1 means every save so far
            // worked, and 0 records a failure that sticks.
            int resultCode = -1;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressDialog = MediaUtils.createLoadingDialog(getActivity());
                progressDialog.show();
            }

            @Override
            public void onPostExecute(Object o) {
                // Unlike with delete, saved models stay in statuses; the refresh only redraws
                // their flags.
                adapter.refresh();
                if (resultCode == 0) {
                    Toast.makeText(StatusFragment.this.getContext(), R.string.save_failed, Toast.LENGTH_SHORT).show();
                } else if (resultCode == 1) {
                    Toast.makeText(StatusFragment.this.getActivity(), R.string.save_success, Toast.LENGTH_SHORT).show();

                }
                selectionBar.setVisibility(View.GONE);
                selectAllCheckBox.setChecked(false);
                progressDialog.dismiss();
            }

            @Override
            public Object call() {

                try {
                    // With nothing selected, no save is tried and resultCode stays -1, so no toast
                    // appears.
                    if (!selectedStatuses.isEmpty()) {
                        ArrayList<StatusModel> successStatuses = new ArrayList<>();
                        for (int i = 0; i < selectedStatuses.size(); i++) {

                            StatusModel status = selectedStatuses.get(i);
                            DocumentFile doc = DocumentFile.fromSingleUri(requireActivity(), Uri.parse(status.getFilePath()));
                            // A source that no longer exists counts as a failed save, and
                            // saveMedia is not called for it.
                            if (doc.exists()) {


                                if (MediaUtils.saveMedia(getActivity(), status.getFilePath())) {
                                    successStatuses.add(status);
                                    if (resultCode == 0) {
                                        continue;
                                    }
                                    resultCode = 1;
                                } else {
                                    resultCode = 0;
                                }


                            } else {
                                resultCode = 0;
                            }

                        }
                        selectedStatuses.clear();


                        // Only models that were saved lose their selected flag. Failed ones keep
                        // it, even though selectedStatuses has just been emptied.
                        for (StatusModel status : successStatuses) {
                            status.selected = false;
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
     * Unselects whatever was selected, redraws if an adapter exists, resets the selection UI and
     * reloads, but only when a folder URI is stored. The swipe spinner is stopped either way,
     * since the load shows its own loading layout.
     */
    public void onRefreshStatuses() {
        if (!getStatusFolderUri().isEmpty()) {

            for (StatusModel status : selectedStatuses) {
                status.selected = false;
            }
            if (adapter != null)
                adapter.refresh();
            selectedStatuses.clear();
            selectAllCheckBox.setChecked(false);
            selectionBar.setVisibility(View.GONE);
            reloadStatuses();
        }
        swipeRefresh.setRefreshing(false);
    }

}
