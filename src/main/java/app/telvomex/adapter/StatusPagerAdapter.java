/*
 * Backs the status preview pager. instantiateItem inflates one page per StatusModel and loads its
 * path with Glide. For a video it also wires a play button that hands the path to
 * VideoPreviewActivity through WhatsAppConstants. The page view itself is the key object, so
 * isViewFromObject compares identity and destroyItem removes that same view.
 */
package app.telvomex.adapter;

import app.statussaver.MediaUtils;
import app.statussaver.WhatsAppConstants;
import app.telvomex.R;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.galtetor.telvomex.activities.VideoPreviewActivity;
import com.galtetor.telvomex.model.StatusModel;

import java.util.List;

/**
 * One page per status of the preview pager. The list is the activity's own; after a delete the
 * activity sets a fresh adapter, so this one never reports changes.
 */
public class StatusPagerAdapter extends PagerAdapter {
    // The preview activity: its context also starts the video screen, so it needs no new task.
    private final Context context;
    private final List<StatusModel> items;

    public StatusPagerAdapter(Context context, List<StatusModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // An empty list gives a pager with no pages.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so identity is the right test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container once, below.
        View page = LayoutInflater.from(context).inflate(R.layout.item_pager_preview, container, false);
        ImageView previewImage = page.findViewById(R.id.previewImage);
        ImageView playButton = page.findViewById(R.id.playButton);
        String path = items.get(position).getFilePath();

        // Saved statuses are file paths and the others content URIs; Glide loads both as strings.
        Glide.with(context).load(path).into(previewImage);
        // The play button is gone in the layout and shows only on a video's page.
        if (MediaUtils.isVideoFile(context, path)) {
            playButton.setVisibility(View.VISIBLE);
            // The lambda captures this page's own path, so each page plays its own video.
            playButton.setOnClickListener(v -> playVideo(path));
        }

        // The pager expects the page to be in the container when instantiateItem returns.
        container.addView(page);
        return page;
    }

    /**
     * VideoPreviewActivity reads the path from the shared static, not from the intent, so it is set
     * first.
     */
    private void playVideo(String path) {
        WhatsAppConstants.currentVideoPath = path;
        context.startActivity(new Intent(context, VideoPreviewActivity.class));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
