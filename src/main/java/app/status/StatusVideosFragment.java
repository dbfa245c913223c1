/*
 * Lists the files of Download/<app_folder>/Videos on external storage in a grid, newest first,
 * with multi-select and deletion. onCreateView binds the views and calls reload; refreshStatuses
 * scans the folder into statuses in its task's call() and, 500 ms after onPostExecute, shows a new
 * StatusGridAdapter or the empty view. Selection arrives through onSelectionChanged from the
 * adapter and onSelectAllChanged from the select-all box, which keep selectedStatuses and the
 * bottom bar in line with each item's selected flag. Confirmed deletes run in deleteSelected's
 * task, which deletes the files and then drops the deleted items from statuses.
 */
package app.status;

import task.BackgroundTask;
import task.TaskRunner;

import app.statussaver.MediaUtils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.telvomex.R;
import app.telvomex.adapter.StatusGridAdapter;

import com.galtetor.telvomex.model.StatusModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class StatusVideosFragment extends Fragment implements StatusGridAdapter.StatusSelectionListener {

  public StatusGridAdapter adapter;
  /**
   * null until a scan finds the Videos folder; updateUi treats null like an empty list.
   */
  public ArrayList<StatusModel> statuses = null;
  /**
   * The items whose selected flag is set; rebuilt by both selection callbacks and cleared once the
   * delete loop ends.
   */
  public final ArrayList<StatusModel> selectedStatuses = new ArrayList<>();

  public RelativeLayout loadingLayout;
  public RelativeLayout emptyView;
  public GridView gridView;
  public LinearLayout bottomBar;

  public CheckBox selectAllBox;

  /**
   * Both the request code and the result code that onActivityResult waits for.
   */
  public final int requestCode = 10;

  private static void dismissDialog(DialogInterface dialog, int id) {
    dialog.dismiss();
  }

  private void deleteSelected() {

    TaskRunner runner = new TaskRunner();
    BackgroundTask task = new BackgroundTask() {
      // -1 means no file was processed and no toast is shown, 0 shows the failure toast, and 1
      // shows the success toast. Once a file fails, it stays 0.
      int resultCode = -1;
      AlertDialog progressDialog;
      // Filled by call(). onPostExecute takes them out of statuses on the main thread, where the
      // adapter reads it.
      final ArrayList<StatusModel> deletedItems = new ArrayList<>();

      @Override
      public void onPreExecute() {
        super.onPreExecute();
        progressDialog = MediaUtils.createLoadingDialog(getActivity());
        progressDialog.show();
      }

      @Override
      public void onPostExecute(Object result) {
        for (StatusModel item : deletedItems) {
          statuses.remove(item);
        }
        adapter.notifyDataSetChanged();

        if (resultCode == 0) {
          Toast.makeText(getContext(), R.string.delete_failed, Toast.LENGTH_SHORT).show();
        } else if (resultCode == 1) {
          Toast.makeText(getActivity(), R.string.delete_success, Toast.LENGTH_SHORT).show();
        }
        // Hiding the bar and unchecking the box match the emptied selection; onSelectAllChanged
        // ignores this setChecked because the box is not pressed.
        bottomBar.setVisibility(View.GONE);
        selectAllBox.setChecked(false);
        progressDialog.dismiss();
      }

      @Override
      public Object call() {
        try {
          // Example: two files selected, the first cannot be deleted and the second can:
          // resultCode goes 0 and stays 0 through the continue, so the failure toast shows though
          // the second file is gone.
          for (int i = 0; i < selectedStatuses.size(); i++) {
            StatusModel current = selectedStatuses.get(i);
            File currentFile = new File(current.getFilePath());

            if (currentFile.exists()) {
              if (currentFile.delete()) {
                deletedItems.add(current);
                if (resultCode == 0)
                  continue;
                resultCode = 1;
              } else {
                resultCode = 0;
              }
            } else {
              resultCode = 0;
            }
          }

          // The whole selection is cleared, but only files actually deleted are removed from
          // statuses, in onPostExecute.
          selectedStatuses.clear();

        } catch (Exception e) {
          MediaUtils.logException(e);
        }
        return null;
      }
    };
    runner.execute(task);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A return with request and result code both equal to requestCode rescans the folder and
    // resets the selection UI.
    if (requestCode == this.requestCode && resultCode == this.requestCode) {
      adapter.notifyDataSetChanged();
      reload();
      bottomBar.setVisibility(View.GONE);
      selectAllBox.setChecked(false);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_saved_status, container, false);

    loadingLayout = view.findViewById(R.id.loading_layout);
    emptyView = view.findViewById(R.id.empty_layout);

    gridView = view.findViewById(R.id.grid_view);
    // The scan starts before bottomBar is bound; the task touches only the loading, grid and empty
    // views and the adapter.
    reload();

    bottomBar = view.findViewById(R.id.bottom_bar);
    LinearLayout deleteLayout = view.findViewById(R.id.delete_layout);

    deleteLayout.setOnClickListener(this::showDeleteConfirm);

    selectAllBox = view.findViewById(R.id.select_all_checkbox);

    selectAllBox.setOnCheckedChangeListener(this::onSelectAllChanged);

    return view;
  }

  private void onSelectAllChanged(CompoundButton compoundButton, boolean checked) {
    // Only user taps proceed; setChecked from code leaves isPressed false, so calls from
    // onSelectionChanged and onPostExecute stop here.
    if (!compoundButton.isPressed()) {
      return;
    }
    selectedStatuses.clear();
    // select all when checked or when any item is still unselected
    boolean selectAll = checked;
    for (int i = 0; i < statuses.size(); i++) {
      if (!statuses.get(i).selected) {
        selectAll = true;
        break;
      }
    }
    // Example: four items, all selected, user unchecks: no unselected item is found, selectAll
    // stays false and all four are cleared. Had one been unselected, the uncheck would select all
    // four and check the box again.
    if (selectAll) {
      for (int i = 0; i < statuses.size(); i++) {
        statuses.get(i).selected = true;
        selectedStatuses.add(statuses.get(i));
      }
      selectAllBox.setChecked(true);
      bottomBar.setVisibility(View.VISIBLE);
    } else {
      for (int i = 0; i < statuses.size(); i++) {
        statuses.get(i).selected = false;
      }
      bottomBar.setVisibility(View.GONE);
    }
    adapter.notifyDataSetChanged();
  }

  private void refreshStatuses() {
    TaskRunner runner = new TaskRunner();
    BackgroundTask task = new BackgroundTask() {
      @Override
      public void onPreExecute() {
        super.onPreExecute();
        loadingLayout.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
      }

      @Override
      public void onPostExecute(Object result) {
        // Handler() uses the current thread's looper; updateUi runs there after a 500 ms delay.
        new Handler().postDelayed(() -> updateUi(), 500);
      }

      private void updateUi() {
        // No adapter or grid change when the fragment has no activity; the empty view below is
        // still updated.
        if (getActivity() != null) {
          if (statuses != null && !statuses.isEmpty()) {
            // A new adapter only for a non-empty list; otherwise the grid stays hidden as
            // onPreExecute left it.
            adapter = new StatusGridAdapter(StatusVideosFragment.this, statuses, StatusVideosFragment.this);
            gridView.setAdapter(adapter);
            gridView.setVisibility(View.VISIBLE);
          }
          loadingLayout.setVisibility(View.GONE);
        }

        if (statuses != null && !statuses.isEmpty()) {
          emptyView.setVisibility(View.GONE);
        } else {
          emptyView.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public Object call() {
        try {
          scanVideoFiles();
        } catch (Exception e) {
          MediaUtils.logException(e);
        }
        return null;
      }
    };
    runner.execute(task);
  }

  private void showDeleteConfirm(View view) {
    // Nothing selected means no confirm dialog.
    if (selectedStatuses.isEmpty()) return;
    // Delete is on the negative button, cancel on the positive; a cancelable dialog also closes on
    // back without deleting.
    new AlertDialog.Builder(getContext())
            .setMessage(R.string.delete_confirm_message)
            .setNegativeButton(R.string.dialog_delete, (dialog, which) -> onDeleteConfirmed(dialog, which))
            .setPositiveButton(R.string.dialog_cancel, (dialog, which) -> dismissDialog(dialog, which)).setCancelable(true).create().show();
  }

  /**
   * Dialog and button arguments are unused; a button click closes the dialog by itself.
   */
  private void onDeleteConfirmed(DialogInterface dialog, int which) {
    deleteSelected();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  public void reload() {
    refreshStatuses();
  }

  @Override
  public void onSelectionChanged(List<StatusModel> statusList) {
    selectedStatuses.clear();
    for (StatusModel status : statusList) {
      if (status.isSelected()) {
        selectedStatuses.add(status);
      }
    }

    // The select-all box is checked exactly when every item is selected.
    selectAllBox.setChecked(selectedStatuses.size() == statuses.size());

    // When statuses is empty, 0 == 0 checked the box above; the else branch unchecks it.
    if (!selectedStatuses.isEmpty()) {
      bottomBar.setVisibility(View.VISIBLE);
    } else {
      selectAllBox.setChecked(false);
      bottomBar.setVisibility(View.GONE);
    }
  }

  public void scanVideoFiles() {
    try {
      File videoDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Download" + File.separator + getResources().getString(R.string.app_folder) + "/Videos");

      // statuses is replaced only when the folder exists; otherwise it keeps its previous list, or
      // null on the first scan.
      if (videoDir.isDirectory()) {
        statuses = new ArrayList<>();
        if (videoDir.isDirectory()) {
          // listFiles returns null on an I/O error; the sort then throws and the catch below
          // leaves statuses as the fresh empty list.
          File[] files = videoDir.listFiles();
          // Newest modification time first.
          Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
          for (File file : files) {
            statuses.add(new StatusModel(file.getAbsolutePath()));
          }
        }
      }
    } catch (Exception e) {
      MediaUtils.logException(e);
    }
  }


}
