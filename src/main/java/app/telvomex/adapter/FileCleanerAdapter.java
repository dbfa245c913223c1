/*
 * Shows cleanup candidates in a RecyclerView and keeps each item's selected flag in step with its
 * check box. One layout is used for the whole list, chosen by a media-type string. Rows are built
 * from files, while the statuses list goes to the image preview and is sorted alongside files with
 * the same key. Each check-box change writes the flag into the model, then hands the full files
 * list to the SelectionListener. Tapping an icon or thumbnail opens the file in an external viewer
 * (documents go through openFile, which picks a MIME type from the extension), or for images opens
 * the pager preview once the ad starter signals.
 */
package app.telvomex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.animsh.animatedcheckbox.AnimatedCheckBox;
import com.bumptech.glide.Glide;
import com.galtetor.telvomex.activities.PagerPreviewActivity;
import com.galtetor.telvomex.model.CleanerFileModel;
import com.galtetor.telvomex.model.StatusModel;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import app.statussaver.MediaUtils;
import app.telvomex.R;
import ads.ActivityStarter;

/**
 * Holds the caller's lists by reference, so sorting and selection changes write straight into
 * them.
 */
public class FileCleanerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    /**
     * Drives the row count and every bind; a row's position is an index into this list.
     */
    private final List<CleanerFileModel> files;
    /**
     * Read only by the image preview and the sort methods; the preview casts it to ArrayList, so
     * the caller has to pass an ArrayList or a subclass.
     */
    private final List<StatusModel> statuses;
    /**
     * Picks one view type for every row; see getItemViewType.
     */
    private final String mediaType;

    /**
     * View type codes returned by getItemViewType; gif rows reuse the video layout and status rows
     * the audio layout.
     */
    private final int viewTypeImage = 1;
    private final int viewTypeVideo = 2;
    private final int viewTypeAudio = 3;
    private final int viewTypeDocument = 4;
    private final int viewTypeGif = 5;
    private final int viewTypeStatus = 6;

    /**
     * May be null, in which case selection changes only update the models.
     */
    private final SelectionListener selectionListener;

    public FileCleanerAdapter(FragmentActivity activity, List<CleanerFileModel> files, List<StatusModel> statuses, String mediaType, SelectionListener selectionListener){
        this.files = files;
        this.statuses = statuses;
        this.activity = activity;
        this.mediaType = mediaType;
        this.selectionListener = selectionListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than image, video, gif or document, including the status type, falls
        // through to the audio layout and AudioHolder, which matches the cast onBindViewHolder
        // makes for those types.
        if (viewType == viewTypeImage) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_image, parent, false);
            return new ImageHolder(v);
        } else if (viewType == viewTypeVideo || viewType == viewTypeGif) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_video, parent, false);
            return new VideoHolder(v);
        } else if (viewType == viewTypeDocument) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_document, parent, false);
            return new DocumentHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_audio, parent, false);
            return new AudioHolder(v);
        }
    }

    /**
     * Row for a document: name, formatted size, check box and a type icon; only a tap on the icon
     * opens the file.
     */
    class DocumentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView titleText;
        private final TextView sizeText;
        private final AnimatedCheckBox checkBox;
        private final ImageView iconView;

        public DocumentHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.file_name_text);
            sizeText = itemView.findViewById(R.id.size_text);
            checkBox = itemView.findViewById(R.id.document_check_box);
            iconView = itemView.findViewById(R.id.document_icon);
            iconView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Looks the path up by the holder's current adapter position at tap time, not by a
            // position captured at bind time.
            openFile(activity, files.get(getAdapterPosition()).getFilePath());
        }
    }

    class AudioHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView titleText;
        private final TextView sizeText;
        private final AnimatedCheckBox checkBox;
        private final ImageView iconView;

        public AudioHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.file_name_text);
            sizeText = itemView.findViewById(R.id.size_text);
            checkBox = itemView.findViewById(R.id.audio_check_box);
            iconView = itemView.findViewById(R.id.audio_icon);
            iconView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The stored path is parsed as a URI unchanged; the read grant lets the receiving app
            // open it when it is a content URI.
            intent.setDataAndType(Uri.parse(files.get(getAdapterPosition()).getFilePath()), "audio/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles the intent, so a toast is shown instead of letting the
                // exception escape.
                Toast.makeText(activity, R.string.no_app_found, Toast.LENGTH_LONG).show();
            }
        }
    }

    class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView sizeText;
        private final AnimatedCheckBox checkBox;
        private final ImageView thumbnail;

        public VideoHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.video_check_box);
            sizeText = view.findViewById(R.id.size_text);
            thumbnail = view.findViewById(R.id.video_thumbnail);
            thumbnail.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(files.get(getAdapterPosition()).getFilePath()), "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, R.string.no_app_found, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Row for images; a thumbnail tap opens the in-app pager preview instead of an external app.
     */
    class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView sizeText;
        private final ImageView thumbnail;
        private final AnimatedCheckBox checkBox;

        public ImageHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.image_check_box);
            sizeText = view.findViewById(R.id.size_text);
            thumbnail = view.findViewById(R.id.image_thumbnail);
            thumbnail.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, PagerPreviewActivity.class);
            // Passes the whole statuses list, with this row's files position as the start index
            // into it.
            intent.putParcelableArrayListExtra("imageList", (ArrayList<? extends Parcelable>) statuses);
            intent.putExtra("index", this.getAdapterPosition());
            intent.putExtra("my_download","");
            // The preview opens only when the starter reports what == 1
            ActivityStarter.showAdThen(activity, new Handler(message -> {
                if (message.what == 1) {
                    activity.startActivity(intent);
                }
                return true;
            }));
        }
    }

    /**
     * Maps a file name's extension to a drawable; the match is exact and case-sensitive, so
     * "photo.JPG" gets the default ic_file.
     */
    public int getFileIconResource(final String url) {
        // A name without a dot has no extension and gets the default icon
        int dotIndex = url.lastIndexOf(".");
        // The extension keeps its dot: "report.v2.docx" yields ".docx" (ic_word), while a dot only
        // in a folder, as in "dir.old/readme", yields ".old/readme", which matches no case.
        String extension = dotIndex == -1 ? "" : url.substring(dotIndex);
        int resource = R.drawable.ic_file;
        // Empty only when there was no dot; a name ending in a dot gives ".", which matches no
        // case and keeps the default.
        if (!TextUtils.isEmpty(extension)) {
            switch (extension) {
                case ".doc":
                case ".docx":
                    resource = R.drawable.ic_word;
                    break;
                case ".pdf":
                    resource = R.drawable.ic_pdf;
                    break;
                case ".ppt":
                case ".pptx":
                    resource = R.drawable.ic_powerpoint;
                    break;
                case ".xls":
                case ".xlsx":
                    resource = R.drawable.ic_excel;
                    break;
                case ".zip":
                case ".rar":
                case ".gz":
                case ".jar":
                    resource = R.drawable.ic_archive;
                    break;
                case ".htm":
                case ".html":
                case ".jsp":
                case ".js":
                case ".php":
                    resource = R.drawable.ic_web;
                    break;
                case ".avi":
                case ".flv":
                case ".rmvb":
                case ".mp4":
                case ".3gp":
                    resource = R.drawable.ic_video;
                    break;
                case ".gif":
                case ".jpg":
                case ".png":
                case ".bmp":
                case ".jpeg":
                    resource = R.drawable.ic_image;
                    break;
                case ".apk":
                    resource = R.drawable.ic_apk;
                    break;
                case ".mp3":
                case ".wav":
                case ".ogg":
                case ".midi":
                    resource = R.drawable.ic_audio;
                    break;
            }
        }
        return resource;
    }

    private String getExtension(String uri) {
        String extension;
        if (uri.indexOf("?") > -1) {
            uri = uri.substring(0, uri.indexOf("?"));
        }
        // With no dot the result is null, and openFile then does nothing.
        if (uri.lastIndexOf(".") == -1) {
            return null;
        } else {
            extension = uri.substring(uri.lastIndexOf(".") + 1);
            // Cuts an encoded tail, so "a.pdf%20x" gives "pdf"; likewise a "/" after the dot, as
            // in "dir.v1/file", gives "v1".
            if (extension.indexOf("%") > -1) {
                extension = extension.substring(0, extension.indexOf("%"));
            }
            if (extension.indexOf("/") > -1) {
                extension = extension.substring(0, extension.indexOf("/"));
            }
            return extension.toLowerCase();
        }
    }

    /**
     * Writes the new check state into the model at the bound position and reports the full files
     * list, not just the changed entry; nothing is reported when the listener is null.
     */
    private void setImageItemSelected(int position, AnimatedCheckBox animatedCheckBox, boolean isChecked){
        files.get(position).setSelected(isChecked);

        if(selectionListener != null){
            this.selectionListener.onSelectionChanged(files);
        }
    }

    /**
     * Same steps as setImageItemSelected, used by video and gif rows.
     */
    private void setVideoItemSelected(int position, AnimatedCheckBox animatedCheckBox, boolean isChecked){
        files.get(position).setSelected(isChecked);

        if(selectionListener != null){
            this.selectionListener.onSelectionChanged(files);
        }
    }

    /**
     * Same steps as setImageItemSelected, used by document rows.
     */
    private void setDocumentItemSelected(int position, AnimatedCheckBox animatedCheckBox, boolean isChecked){
        files.get(position).setSelected(isChecked);

        if(selectionListener != null){
            this.selectionListener.onSelectionChanged(files);
        }
    }

    /**
     * Same steps as setImageItemSelected, used by audio and status rows.
     */
    private void setAudioItemSelected(int position, AnimatedCheckBox animatedCheckBox, boolean isChecked){
        files.get(position).setSelected(isChecked);

        if(selectionListener != null){
            this.selectionListener.onSelectionChanged(files);
        }
    }

    /**
     * Sorts files and statuses in place, ascending. sortBy 0 orders by last-modified time (oldest
     * first); any other value orders by length (smallest first). Both lists use the same key, and
     * the image preview indexes statuses by a files position.
     */
    public void sortAscending(final int sortBy) {
        try {
            files.sort(new Comparator<CleanerFileModel>() {
                @Override
                public int compare(CleanerFileModel a, CleanerFileModel b) {
                    if (sortBy == 0) {
                        // Wrapping both times in Date orders them the same way as comparing the
                        // two values directly.
                        return new Date(a.getLastModified()).compareTo(new Date(b.getLastModified()));
                    } else {
                        return Long.compare(a.getLength(), b.getLength());
                    }
                }
            });

            statuses.sort(new Comparator<StatusModel>() {
                @Override
                public int compare(StatusModel a, StatusModel b) {
                    if (sortBy == 0) {
                        return new Date(a.getLastModified()).compareTo(new Date(b.getLastModified()));
                    } else {
                        return Long.compare(a.getLength(), b.getLength());
                    }
                }
            });
            // Rebinds every row so the views and their captured positions follow the new order;
            // the item count does not change.
            notifyItemRangeChanged(0, files.size());
        }catch (Exception e){
            // A failure is only logged; if the files sort throws, statuses stays unsorted and no
            // rows are refreshed.
            MediaUtils.logException(e);
        }
    }

    /**
     * Mirror of sortAscending with a and b swapped in each comparator: newest first for sortBy 0,
     * largest first otherwise.
     */
    public void sortDescending(final int sortBy) {
        try {
            files.sort(new Comparator<CleanerFileModel>() {
                @Override
                public int compare(CleanerFileModel a, CleanerFileModel b) {
                    if (sortBy == 0) {
                        return new Date(b.getLastModified()).compareTo(new Date(a.getLastModified()));
                    } else {
                        return Long.compare(b.getLength(), a.getLength());
                    }
                }
            });

            statuses.sort(new Comparator<StatusModel>() {
                @Override
                public int compare(StatusModel a, StatusModel b) {
                    if (sortBy == 0) {
                        return new Date(b.getLastModified()).compareTo(new Date(a.getLastModified()));
                    } else {
                        return Long.compare(b.getLength(), a.getLength());
                    }
                }
            });
            notifyItemRangeChanged(0, files.size());
        }catch (Exception e){
            MediaUtils.logException(e);
        }
    }
    /**
     * Opens a path or URI in an external viewer, with the type chosen from its extension; a path
     * with no dot (getExtension returns null) opens nothing. If the first launch throws, it
     * retries with the type the content resolver reports, and shows a toast when that also fails.
     */
    public void openFile(Activity context, String filePath) {
        String extension = getExtension(filePath);
        Uri uri = Uri.parse(filePath);
        if (extension != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Read, write and persistable grants apply when the data is a content URI;
                // NEW_TASK starts the viewer in its own task.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // The MIME type comes from the file's own extension, not the whole URI, whose
                    // authority ("...externalstorage.documents") would match ".doc". The first
                    // match wins, so ".docx" matches ".doc" and ".pptx" matches ".ppt".
                    filePath = "." + extension;
                    if (filePath.contains(".doc") || filePath.contains(".docx")) {
                        intent.setDataAndType(uri, "application/msword");
                    } else if (filePath.contains(".pdf")) {
                        intent.setDataAndType(uri, "application/pdf");
                    } else if (filePath.contains(".ppt") || filePath.contains(".pptx")) {
                        intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                    } else if (filePath.contains(".xls") || filePath.contains(".xlsx")) {
                        intent.setDataAndType(uri, "application/vnd.ms-excel");
                    } else if (filePath.contains(".zip")) {
                        intent.setDataAndType(uri, "application/zip");
                    } else if (filePath.contains(".rar")) {
                        intent.setDataAndType(uri, "application/x-rar-compressed");
                    } else if (filePath.contains(".rtf")) {
                        intent.setDataAndType(uri, "application/rtf");
                    } else if (filePath.contains(".wav") || filePath.contains(".mp3")) {
                        intent.setDataAndType(uri, "audio/x-wav");
                    } else if (filePath.contains(".gif")) {
                        intent.setDataAndType(uri, "image/gif");
                    } else if (filePath.contains(".jpg") || filePath.contains(".jpeg") || filePath.contains(".png")) {
                        // Several extensions share a type here: ".png" and ".jpg" both go out as
                        // image/jpeg, just as ".mp3" goes out as audio/x-wav above.
                        intent.setDataAndType(uri, "image/jpeg");
                    } else if (filePath.contains(".txt")) {
                        intent.setDataAndType(uri, "text/plain");
                    } else if (filePath.contains(".3gp") || filePath.contains(".mpg") || filePath.contains(".mpeg") || filePath.contains(".mpe") || filePath.contains(".mp4") || filePath.contains(".avi")) {
                        intent.setDataAndType(uri, "video/*");
                    } else {
                        // Reached for extensions no branch names. The extension is empty here only
                        // for a name ending in a dot, such as "file.", which gets the wildcard
                        // type.
                        if (TextUtils.isEmpty(extension)) {
                            intent.setDataAndType(uri, "*/*");
                        } else {
                            // Other extensions, such as "odt", take the content resolver's type,
                            // which is null for a URI it cannot type, leaving the intent without
                            // one.
                            intent.setDataAndType(uri, context.getContentResolver().getType(uri));
                        }
                    }
                } catch (Exception e) {
                    // A failure while choosing the type is only logged, and the intent is still
                    // launched with whatever data and type were already set.
                    MediaUtils.logException(e);
                }
                // Throws ActivityNotFoundException when no app matches, which sends control to the
                // outer retry.
                context.startActivity(intent);
            } catch (Exception e) {
                // Second attempt: a fresh intent with the same flags, typed only by the content
                // resolver, or by the wildcard for an empty extension.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (TextUtils.isEmpty(extension)) {
                        intent.setDataAndType(uri, "*/*");
                    } else {
                        intent.setDataAndType(uri, context.getContentResolver().getType(uri));
                    }
                    context.startActivity(intent);
                }catch (Exception exc){
                    // Both launches failed.
                    Toast.makeText(context, R.string.no_app_found, Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // Only files counts; statuses adds no rows.
        return files.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Depends only on mediaType, so every row gets the same type. "gif" gives 5, drawn by
        // VideoHolder, and any unlisted value such as "image" gives the image type. A null
        // mediaType throws, because switching on a null String does.
        switch (mediaType) {
            case "status":
                return viewTypeStatus;
            case "audio":
                return viewTypeAudio;
            case "video":
                return viewTypeVideo;
            case "gif":
                return viewTypeGif;
            case "document":
                return viewTypeDocument;
            default:
                return viewTypeImage;
        }
    }

    /**
     * Fills the holder from files at this position; each branch's cast matches the holder
     * onCreateViewHolder made for that type. The check-box lambdas capture this position, and the
     * sort methods rebind every row, so the lambdas are refreshed after a re-sort.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CleanerFileModel model = files.get(position);

        if (getItemViewType(position) == viewTypeImage) {
            ImageHolder imageHolder = (ImageHolder) holder;
            // getSize is a byte count stored as text; Long.parseLong throws NumberFormatException
            // for anything that is not a whole number.
            imageHolder.sizeText.setText(Formatter.formatShortFileSize(activity, Long.parseLong(model.getSize())));
            // Loading through the application context ties the request to the application rather
            // than to this activity.
            Glide.with(
                    activity
                            .getApplicationContext())
                    .load(model.getFilePath())
                    .into(imageHolder.thumbnail);

            // The listener is replaced before setChecked, so a callback fired while setting the
            // state updates this row's model rather than the row this recycled holder showed
            // before.
            imageHolder.checkBox.setOnCheckedChangeListener((view, isChecked) -> setImageItemSelected(position, view, isChecked));
            imageHolder.checkBox.setChecked(model.isSelected());
        }else if(getItemViewType(position) == viewTypeVideo || getItemViewType(position) == viewTypeGif){
            VideoHolder videoHolder = (VideoHolder) holder;
            // Gif rows load their thumbnail the same way as videos.
            Glide.with(
                            activity
                                    .getApplicationContext())
                    .load(model.getFilePath())
                    .into(videoHolder.thumbnail);
            videoHolder.sizeText.setText(Formatter.formatShortFileSize(activity, Long.parseLong(model.getSize())));
            videoHolder.checkBox.setOnCheckedChangeListener((view, isChecked) -> setVideoItemSelected(position, view, isChecked));
            videoHolder.checkBox.setChecked(model.isSelected());
        }else if(getItemViewType(position) == viewTypeDocument){
            DocumentHolder documentHolder = (DocumentHolder) holder;
            documentHolder.titleText.setText(model.getFileName());
            documentHolder.sizeText.setText(Formatter.formatShortFileSize(activity, Long.parseLong(model.getSize())));
            documentHolder.checkBox.setOnCheckedChangeListener((view, isChecked) -> setDocumentItemSelected(position, view, isChecked));
            documentHolder.checkBox.setChecked(model.isSelected());
            // The icon follows the file name's extension, e.g. "budget.xlsx" gets ic_excel.
            documentHolder.iconView.setImageResource(getFileIconResource(model.getFileName()));
        }else if(getItemViewType(position) == viewTypeAudio || getItemViewType(position) == viewTypeStatus){
            AudioHolder audioHolder = (AudioHolder) holder;
            audioHolder.iconView.setImageResource(getFileIconResource(model.getFileName()));
            audioHolder.titleText.setText(model.getFileName());
            audioHolder.sizeText.setText(Formatter.formatShortFileSize(activity, Long.parseLong(model.getSize())));
            audioHolder.checkBox.setOnCheckedChangeListener((view, isChecked) -> setAudioItemSelected(position, view, isChecked));
            audioHolder.checkBox.setChecked(model.isSelected());
        }
    }

    /**
     * Called after every check change with the same files list the adapter holds.
     */
    public interface SelectionListener{
        void onSelectionChanged(List<CleanerFileModel> files);
    }
}
