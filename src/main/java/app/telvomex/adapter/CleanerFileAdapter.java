/*
 * RecyclerView adapter that shows a caller-supplied list of CleanerFileModel files as image rows
 * or audio rows, chosen for the whole list by the category given at construction. Tapping a
 * thumbnail or play button hands the file path to another app through an ACTION_VIEW intent, and
 * shows a toast when no app can handle it. Checkbox changes write the selected flag into the model
 * and pass the whole list to the SelectionListener. Sorting reorders the shared list in place and
 * then rebinds the rows.
 */
package app.telvomex.adapter;

import app.statussaver.MediaUtils;
import app.telvomex.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.animsh.animatedcheckbox.AnimatedCheckBox;
import com.bumptech.glide.Glide;
import com.galtetor.telvomex.model.CleanerFileModel;

import androidx.annotation.NonNull;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CleanerFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<CleanerFileModel> items;
    private final Activity activity;
    public final String category;
    public final CleanerFileAdapter.SelectionListener listener;

    public interface SelectionListener {
        void onSelectionChanged(List<CleanerFileModel> items);
    }

    /**
     * Keeps the caller's list itself, not a copy, so sorting here reorders the caller's list, and
     * the caller's later edits appear after refresh().
     */
    public CleanerFileAdapter(Activity activity, List<CleanerFileModel> itemList, String category, CleanerFileAdapter.SelectionListener listener) {
        this.items = itemList;
        this.activity = activity;
        this.category = category;
        this.listener = listener;
    }

    // Constants for view types
    public final int TYPE_AUDIO = 1;
    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder treats any code other than
     * TYPE_IMAGE as audio.
     */
    public final int TYPE_IMAGE = 2;

    // ViewHolder classes
    public class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView nameText;
        public final TextView sizeText;
        public final AnimatedCheckBox checkBox;
        public final ImageView playButton;

        public AudioViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.file_name);
            sizeText = itemView.findViewById(R.id.size_text);
            checkBox = itemView.findViewById(R.id.audio_checkbox);
            playButton = itemView.findViewById(R.id.play_button);
            playButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row's position is read at click time, so a row moved by sorting opens the file
            // it now shows.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(items.get(getAdapterPosition()).getFilePath()), "audio/*");
            // Lets the receiving player read a content URI that it could not open on its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, R.string.no_app_found, Toast.LENGTH_LONG).show();
            }
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView sizeText;
        public final ImageView thumbnail;
        public final AnimatedCheckBox checkBox;

        /**
         * Only the thumbnail is clickable; taps elsewhere on the row do nothing here.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.image_checkbox);
            sizeText = itemView.findViewById(R.id.size_text);
            thumbnail = itemView.findViewById(R.id.image_thumbnail);

            thumbnail.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(items.get(getAdapterPosition()).getFilePath()), "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, R.string.no_app_found, Toast.LENGTH_LONG).show();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cleaner_image, parent, false);
            return new ImageViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cleaner_audio, parent, false);
            return new AudioViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, decided by category alone: "wallpaper" gives image rows,
        // and any other value gives audio rows.
        return switch (category) {
            case "wallpaper" -> TYPE_IMAGE;
            default -> TYPE_AUDIO;
        };
    }

    /**
     * Stores the new state on the model, then reports the full list rather than the changed item,
     * so the listener must scan it for selected entries.
     */
    private void onAudioChecked(int position, AnimatedCheckBox checkBox, boolean isChecked) {
        CleanerFileModel currentItem = items.get(position);
        currentItem.setSelected(isChecked);
        if (listener != null) {
            listener.onSelectionChanged(items);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CleanerFileModel currentItem = items.get(position);
        if (getItemViewType(position) == TYPE_AUDIO) {
            AudioViewHolder audioHolder = (AudioViewHolder) holder;
            audioHolder.playButton.setImageResource(R.drawable.ic_play);
            audioHolder.nameText.setText(currentItem.getFileName());
            // Audio rows show getSize() as given, while image rows parse it as a byte count.
            audioHolder.sizeText.setText(currentItem.getSize());

            // The listener is replaced before setChecked, so any callback that setChecked triggers
            // updates this row's item and not the one the recycled holder showed before.
            audioHolder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onAudioChecked(position, buttonView, isChecked);
            });

            audioHolder.checkBox.setChecked(currentItem.isSelected());
        } else {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            // getSize() must hold a plain byte count such as "1500", which is shown as a short
            // unit string; a non-numeric value makes parseLong throw NumberFormatException.
            imageHolder.sizeText.setText(Formatter.formatShortFileSize(activity, Long.parseLong(currentItem.getSize())));
            // Loading through the application context ties the Glide request to the app rather
            // than to this activity.
            Glide.with(activity.getApplicationContext()).load(currentItem.getFilePath()).into(imageHolder.thumbnail);

            imageHolder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onImageChecked(position, buttonView, isChecked);
            });

            imageHolder.checkBox.setChecked(currentItem.isSelected());
        }
    }

    /**
     * Same bookkeeping as onAudioChecked, used by image rows.
     */
    private void onImageChecked(int position, AnimatedCheckBox checkBox, boolean isChecked) {
        CleanerFileModel currentItem = items.get(position);
        currentItem.setSelected(isChecked);
        if (listener != null) {
            listener.onSelectionChanged(items);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh() {
        try {
            // The catch keeps a notify that RecyclerView rejects, such as one made during a layout
            // pass, from crashing; it is only logged.
            notifyDataSetChanged();
        } catch (Exception e) {
            MediaUtils.logException(e);
        }
    }

    // Sorting methods
    public void sortAscending(int sortType) {
        try {
            // With sortType 0 rows are ordered by last-modified time, and with any other value by
            // getLength(). For example, timestamps 300, 100, 200 become 100, 200, 300. Wrapping
            // the timestamps in Date compares the same millisecond values as Long.compare would.
            items.sort(new Comparator<>() {
                @Override
                public int compare(CleanerFileModel o1, CleanerFileModel o2) {
                    if (sortType == 0) {
                        Date one = new Date(o1.getLastModified());
                        Date two = new Date(o2.getLastModified());
                        return one.compareTo(two);
                    } else {
                        return Long.compare(o1.getLength(), o2.getLength());
                    }
                }
            });
            // Every row is rebound because sorting may have changed the item at any position.
            notifyItemRangeChanged(0, items.size());
        } catch (Exception e) {
            MediaUtils.logException(e);
        }
    }

    public void sortDescending(int sortType) {
        try {
            // The operands are swapped relative to sortAscending, so larger values come first:
            // lengths 10, 30, 20 become 30, 20, 10.
            items.sort(new Comparator<>() {
                @Override
                public int compare(CleanerFileModel o1, CleanerFileModel o2) {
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
