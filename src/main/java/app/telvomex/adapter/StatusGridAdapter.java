/*
 * Backs a grid of saved statuses in which each cell shows a thumbnail, a play badge for video
 * files, a share button and a check box. Cell index i is an index into the statuses list, which is
 * held by reference, so check changes write straight into the caller's models. After each change
 * the whole list goes to the StatusSelectionListener. Tapping a cell opens the pager preview
 * through the ad starter, and the share button sends the file through a FileProvider URI.
 */
package app.telvomex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.animsh.animatedcheckbox.AnimatedCheckBox;
import com.bumptech.glide.Glide;
import com.galtetor.telvomex.activities.PagerPreviewActivity;
import com.galtetor.telvomex.model.StatusModel;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import app.telvomex.R;
import ads.ActivityStarter;

public class StatusGridAdapter extends BaseAdapter {

    private final List<StatusModel> statuses;
    private final LayoutInflater inflater;
    private final Fragment fragment;
    /**
     * Read once at construction; getView derives the cell size from it.
     */
    private final int screenWidth;
    /**
     * May be null, in which case check changes only update the models.
     */
    private final StatusSelectionListener selectionListener;

    public StatusGridAdapter(Fragment fragment, List<StatusModel> list, StatusSelectionListener selectionListener) {
        this.fragment = fragment;
        this.statuses = list;
        this.inflater = (LayoutInflater) fragment.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.screenWidth = this.fragment.getResources().getDisplayMetrics().widthPixels;
        this.selectionListener = selectionListener;
    }

    /**
     * Judges by the name's extension alone; a name the type table does not know gives null, which
     * counts as not a video.
     */
    public boolean isVideo(String url) {
        String mimeType = URLConnection.guessContentTypeFromName(url);
        return mimeType != null && mimeType.startsWith("video");
    }

    @Override
    public int getCount() {
        return statuses.size();
    }

    /**
     * Returns the index itself, not the StatusModel at that index.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new cell is inflated on every call and the passed view is ignored, so the listeners
        // set below belong only to index i.
        view = inflater.inflate(R.layout.item_saved_status, null);
        ImageView playIcon = view.findViewById(R.id.play_icon);
        if (isVideo(statuses.get(i).getFilePath())) {
            playIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
        }
        ImageView share = view.findViewById(R.id.share_button);
        share.setOnClickListener(v -> onShareClicked(i, v));
        // Square cells scaled from a 460px cell on a 1080px-wide screen
        int width = this.screenWidth * 460 / 1080;
        // e.g. a 720px-wide screen gives 720 * 460 / 1080 = 306px after integer division.
        view.setLayoutParams(new AbsListView.LayoutParams(width, width));
        ImageView thumbnail = view.findViewById(R.id.status_thumbnail);
        Glide.with(this.fragment.requireActivity()).load(this.statuses.get(i).getFilePath()).into(thumbnail);
        AnimatedCheckBox checkBox = view.findViewById(R.id.status_check_box);
        // The listener is set before setChecked, so any callback that call fires updates index i.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onItemCheckChanged(i, buttonView, isChecked));
        checkBox.setChecked(this.statuses.get(i).isSelected());
        view.setOnClickListener(v -> this.onItemClicked(i, v));


        return view;
    }

    private void onShareClicked(int position, View v){
        shareVideo(statuses.get(position).getFilePath());
    }

    private void onItemCheckChanged(int position, AnimatedCheckBox animatedCheckBox, boolean isChecked){
        this.statuses.get(position).setSelected(isChecked);

        if(selectionListener != null){
            this.selectionListener.onSelectionChanged(statuses);
        }
    }
    /**
     * Opens the preview with every status and the tapped index, passing "hideSaveButton" as the
     * my_download extra; the list is cast to ArrayList, so the caller has to supply one.
     */
    private void onItemClicked(int position, View v){
        Intent intent = new Intent(this.fragment.getActivity(), PagerPreviewActivity.class);
        intent.putParcelableArrayListExtra("imageList", (ArrayList<? extends Parcelable>) this.statuses);
        intent.putExtra("index", position);
        intent.putExtra("my_download", "hideSaveButton");

        // The preview opens only when the starter reports what == 1
        ActivityStarter.showAdThen(this.fragment.getActivity(), new Handler(message -> {
            if (message.what == 1) {
                // Started from the fragment with request code 10, so the result comes back to the
                // fragment's onActivityResult.
                this.fragment.startActivityForResult(intent, 10);
            }
            return true;
        }));
    }

    /**
     * The authority is the package name plus ".provider", which has to match a FileProvider
     * declared for the app; getUriForFile throws IllegalArgumentException for a path outside that
     * provider's configured roots.
     */
    public void shareVideo(String path) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("video/*");

        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this.fragment.requireActivity().getApplicationContext(), this.fragment.requireActivity().getApplicationContext().getPackageName() + ".provider", new File(path)));
        this.fragment.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }


    /**
     * Receives the full statuses list after each check change.
     */
    public interface StatusSelectionListener{
        void onSelectionChanged(List<StatusModel> statuses);
    }

}
