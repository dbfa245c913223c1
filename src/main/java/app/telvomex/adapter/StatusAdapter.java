/*
 * RecyclerView adapter that shows a caller-owned list of StatusModel files as thumbnail tiles in
 * one layout. Videos are marked with an icon chosen from the MIME type guessed from the file name.
 * Checkbox changes store the selection on the model and hand the whole list to the listener.
 * Tapping a tile opens PagerPreviewActivity on the full list at that index through the listener.
 * Sorting reorders the shared list in place and rebinds every row.
 */
package app.telvomex.adapter;

import app.statussaver.MediaUtils;
import app.telvomex.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.animsh.animatedcheckbox.AnimatedCheckBox;
import com.bumptech.glide.Glide;
import com.galtetor.telvomex.activities.PagerPreviewActivity;
import com.galtetor.telvomex.model.StatusModel;

import androidx.annotation.NonNull;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<StatusModel> items;
    public final Context context;
    /**
     * Besides receiving selection changes, openPreview casts this to Fragment, so it must be a
     * non-null Fragment whenever a tile can be tapped.
     */
    public final SelectionListener listener;

    public interface SelectionListener {
        void onSelectionChanged(List<StatusModel> items);
    }

    public StatusAdapter(Context context, List<StatusModel> itemList, SelectionListener listener) {
        this.context = context;
        this.items = itemList;
        this.listener = listener;
    }

    // Checks whether the file name maps to a video MIME type
    public boolean isVideoFile(String filePath) {
        // The guess uses only the name's extension: for example "clip.mp4" maps to a "video/..."
        // type and returns true. An unknown extension gives null and counts as not a video.
        String mimeType = URLConnection.guessContentTypeFromName(filePath);
        return mimeType != null && mimeType.startsWith("video");
    }

    // ViewHolder class to hold item views
    public static class StatusViewHolder extends RecyclerView.ViewHolder {
        private final View container;
        private final ImageView thumbnail;
        private final ImageView videoIcon;
        private final AnimatedCheckBox checkBox;
        private final TextView sizeText;

        public StatusViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            videoIcon = itemView.findViewById(R.id.video_icon);
            checkBox = itemView.findViewById(R.id.checkbox);
            sizeText = itemView.findViewById(R.id.size_text);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status, parent, false);
        return new StatusViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
        StatusModel currentItem = items.get(position);

        // Set file size
        statusViewHolder.sizeText.setText(Formatter.formatShortFileSize(context, currentItem.getLength()));

        // Show/hide video icon based on file type
        if (isVideoFile(currentItem.getFilePath())) {
            statusViewHolder.videoIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, and set in both branches, because a recycled holder may
            // still show the icon from its previous item.
            statusViewHolder.videoIcon.setVisibility(View.GONE);
        }

        // Load thumbnail
        Glide.with(context).load(currentItem.getFilePath()).into(statusViewHolder.thumbnail);

        // Handle checkbox
        statusViewHolder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The callback captures the model object itself, so it updates the right item even if
            // the list is later reordered.
            onItemChecked(currentItem, buttonView, isChecked);
        });
        // Set after the listener is replaced, so a callback fired here reaches this row's item and
        // not the holder's previous one.
        statusViewHolder.checkBox.setChecked(currentItem.isSelected());

        // Handle click
        statusViewHolder.container.setOnClickListener(view -> openPreview(position, view));
    }

    public final void onItemChecked(StatusModel currentItem, AnimatedCheckBox checkBox, boolean isChecked) {
        currentItem.setSelected(isChecked);
        if (listener != null) {
            // The full list is passed so the listener can recount every selected item.
            listener.onSelectionChanged(items);
        }
    }

    public final void openPreview(int position, View view) {
        Intent intent = new Intent(context, PagerPreviewActivity.class);
        // The cast requires the constructor's list to be an ArrayList; any other List type throws
        // ClassCastException here.
        intent.putParcelableArrayListExtra("imageList", (ArrayList<? extends Parcelable>) items);
        intent.putExtra("index", position);
        intent.putExtra("my_download", "");
        // The listener is the list's fragment: its onActivityResult reloads the list after a delete.
        ((Fragment) listener).startActivityForResult(intent, 10);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever sorting moves an item.
        return position;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh() {
        try {
            // Any exception from the notify, for example one raised during a layout pass, is
            // logged instead of crashing.
            notifyDataSetChanged();
        } catch (Exception e) {
            MediaUtils.logException(e);
        }
    }

    // Sorting methods
    public void sortAscending(int sortType) {
        try {
            // sortType 0 orders by last-modified time and any other value by getLength();
            // timestamps 300, 100, 200 become 100, 200, 300.
            items.sort(new Comparator<>() {
                @Override
                public int compare(StatusModel o1, StatusModel o2) {
                    if (sortType == 0) {
                        Date one = new Date(o1.getLastModified());
                        Date two = new Date(o2.getLastModified());
                        return one.compareTo(two);
                    } else {
                        return Long.compare(o1.getLength(), o2.getLength());
                    }
                }
            });
            // All rows are rebound, because any position may now hold a different item.
            notifyItemRangeChanged(0, items.size());
        } catch (Exception e) {
            MediaUtils.logException(e);
        }
    }

    public void sortDescending(int sortType) {
        try {
            // Swapped operands give newest or largest first: lengths 10, 30, 20 become 30, 20, 10.
            items.sort(new Comparator<>() {
                @Override
                public int compare(StatusModel o1, StatusModel o2) {
                    if (sortType == 0) {
                        Date one = new Date(o1.getLastModified());
                        Date two = new Date(o2.getLastModified());
                        return two.compareTo(one);
                    } else {
                        return Long.compare(o2.getLength(), o1.getLength());
                    }
                }
            });
            notifyItemRangeChanged(0, items.size());
        } catch (Exception e) {
            MediaUtils.logException(e);
        }
    }
}
