/*
 * Shows a swipeable full-screen preview of the status items handed over in the launching intent,
 * and lets the user delete, save or share the item on screen. onCreate reads the list, the start
 * index and a mode flag from the intent, builds a StatusPagerAdapter and wires one shared click
 * listener to every toolbar control. Each action finds its item through
 * viewPager.getCurrentItem(), so the list and the pager must stay in step; removeCurrentStatus
 * keeps them so by rebuilding the adapter after each removal. The mode flag decides how an item is
 * deleted and whether saving is offered.
 */
package com.galtetor.telvomex.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.viewpager.widget.ViewPager;

import app.telvomex.R;
import app.telvomex.adapter.StatusPagerAdapter;
import ads.ActivityStarter;
import app.statussaver.MediaUtils;

import com.galtetor.telvomex.model.StatusModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class PagerPreviewActivity extends AppCompatActivity {

    public ViewPager viewPager;
    /**
     * Value of the "my_download" extra. It is compared case-insensitively with "hideSaveButton"
     * both to hide the save control and to choose between deleting a plain file and deleting
     * through a content URI.
     */
    public String downloadFlag;
    /**
     * Self reference used as the Context for dialogs, toasts and adapters; set in onCreate, null
     * before it.
     */
    public PagerPreviewActivity host;
    /**
     * Items in page order: index i is the item shown on page i. The same list is handed to each
     * new adapter, so a removal here reaches the pager once the adapter is replaced.
     */
    public ArrayList<StatusModel> statusModels;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * One listener for every control, dispatching on the clicked view's id.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();

            if (id == R.id.imgBack) {
                onBackPressed();
            } else if (id == R.id.imgDelete) {
                if (!statusModels.isEmpty()) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(host);
                    alertDialog.setTitle(R.string.delete_title);
                    alertDialog.setMessage(R.string.delete_message);
                    // The current page is read when Yes is pressed, and the file is deleted only
                    // after this confirmation.
                    alertDialog.setPositiveButton(R.string.yes, (dialog, which) -> {
                        dialog.dismiss();
                        // Saved statuses are plain file paths, the others are content URIs
                        if (downloadFlag.equalsIgnoreCase("hideSaveButton")) {
                            File savedFile = new File(statusModels.get(viewPager.getCurrentItem()).getFilePath());
                            // The item leaves the list only if its file exists; a file that is
                            // already gone leaves the pager unchanged.
                            if (savedFile.exists()) {
                                savedFile.delete();
                                removeCurrentStatus();
                            }
                        } else {
                            Uri uri = Uri.parse(statusModels.get(viewPager.getCurrentItem()).getFilePath());
                            // In this mode getFilePath() holds a content URI string, so the item
                            // is wrapped as a single document rather than a File.
                            DocumentFile file = DocumentFile.fromSingleUri(host, uri);
                            if (file.exists()) {
                                file.delete();
                                removeCurrentStatus();
                            }
                        }
                    });
                    alertDialog.setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());
                    alertDialog.show();
                }
            } else if (id == R.id.layoutSave || id == R.id.btnSave) {
                if (!statusModels.isEmpty()) {
                    try {
                        // saveMedia returning false gives a short failure toast, while a thrown
                        // exception gives a separate long one.
                        if (MediaUtils.saveMedia(host, statusModels.get(viewPager.getCurrentItem()).getFilePath())) {
                            Toast.makeText(host, R.string.saved_successfully, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(host, R.string.save_failed, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(host, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (id == R.id.imgShare) {
                if (!statusModels.isEmpty()) {
                    // The video flag and the path are both passed to the share helper.
                    boolean isVideoFile = MediaUtils.isVideoFile(host, statusModels.get(viewPager.getCurrentItem()).getFilePath());
                    MediaUtils.shareMedia(host, isVideoFile, statusModels.get(viewPager.getCurrentItem()).getFilePath());
                }
            } else if (id == R.id.imgWhatsApp) {
                boolean isVideoFile = MediaUtils.isVideoFile(host, statusModels.get(viewPager.getCurrentItem()).getFilePath());
                MediaUtils.shareMediaToWhatsApp(host, isVideoFile, statusModels.get(viewPager.getCurrentItem()).getFilePath());
            }
        }
    };

    /**
     * Removes the item on the current page, rebuilds the pager over the shorter list, sets a
     * result and either stays near the same position or closes. Example: 5 items on page 2, the
     * item is removed, 4 remain and newIndex 2 now shows what was page 3. On the last page 4,
     * newIndex stays 4, and ViewPager clamps it to the new last page 3.
     */
    public void removeCurrentStatus() {
        // Taken before the removal, while the index still refers to the page the user was on.
        int newIndex = (statusModels.isEmpty() || viewPager.getCurrentItem() >= statusModels.size()) ? 0 : viewPager.getCurrentItem();
        statusModels.remove(viewPager.getCurrentItem());

        // A fresh adapter rebuilds every page; ViewPager returns to page 0 on setAdapter, which is
        // why the position is restored afterwards.
        StatusPagerAdapter pagerAdapter = new StatusPagerAdapter(host, statusModels);
        viewPager.setAdapter(pagerAdapter);
        // Tells the caller that the list has changed
        setResult(10, new Intent());

        if (!statusModels.isEmpty()) {
            viewPager.setCurrentItem(newIndex);
        } else {
            // Deleting the last item closes the screen instead of leaving an empty pager.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_preview);

        host = PagerPreviewActivity.this;
        viewPager = findViewById(R.id.viewPagerPreview);
        ImageView backButton = findViewById(R.id.imgBack);
        LinearLayout saveLayout = findViewById(R.id.layoutSave);
        View saveButton = findViewById(R.id.btnSave);
        ImageView buttonShare = findViewById(R.id.imgShare);
        ImageView buttonDelete = findViewById(R.id.imgDelete);
        ImageView buttonWhatsApp = findViewById(R.id.imgWhatsApp);

        // "imageList" must hold parcelable StatusModel items; "index" falls back to page 0, and a
        // missing "my_download" makes requireNonNull throw a NullPointerException.
        statusModels = getIntent().getParcelableArrayListExtra("imageList");
        int currentPosition = getIntent().getIntExtra("index", 0);
        downloadFlag = getIntent().getStringExtra("my_download");

        if (Objects.requireNonNull(downloadFlag).equalsIgnoreCase("hideSaveButton")) {
            saveLayout.setVisibility(View.GONE);
        } else {
            saveLayout.setVisibility(View.VISIBLE);
        }

        // The adapter is set before setCurrentItem so the start index applies to loaded pages.
        StatusPagerAdapter pagerAdapter = new StatusPagerAdapter(host, statusModels);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition);

        // All callbacks are empty; the actions read the current page on demand instead of tracking
        // it here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The save layout and the save button share one branch in the listener, so both trigger
        // the same save.
        saveLayout.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);
        buttonShare.setOnClickListener(clickListener);
        buttonDelete.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        buttonWhatsApp.setOnClickListener(clickListener);
        ActivityStarter.showBanner(host);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
