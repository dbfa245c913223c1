/*
 * Shows two tabbed pages, an images fragment then a videos fragment. setupPages fills a
 * DownloadedPagerAdapter whose fragment and title lists grow in step, setupWithViewPager builds
 * one tab per page, and addTabs then replaces each tab's label with an inflated text view. Both
 * setup steps catch and log any exception, so a failure leaves the screen open with fewer or
 * unlabeled tabs rather than crashing.
 */
package com.galtetor.telvomex.activities;

import app.status.StatusImagesFragment;
import app.status.StatusVideosFragment;

import androidx.fragment.app.FragmentPagerAdapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.telvomex.R;
import app.statussaver.MediaUtils;
import ads.ActivityStarter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DownloadedStatusActivity extends AppCompatActivity {

    public TabLayout tabLayout;

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * If setupPages failed and the pager has no adapter, getTabAt returns null, requireNonNull
     * throws, and the exception is logged here.
     */
    @SuppressLint("InflateParams")
    private void addTabs() {
        try {
            TextView imagesTab = (TextView) LayoutInflater.from(this).inflate(R.layout.tabItem, null);
            TextView videosTab = (TextView) LayoutInflater.from(this).inflate(R.layout.tabItem, null);

            imagesTab.setText(R.string.tabImages);
            videosTab.setText(R.string.tabVideos);
            Objects.requireNonNull(tabLayout.getTabAt(0)).setCustomView(imagesTab);
            Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(videosTab);
        } catch (Exception e) {
            MediaUtils.logException(e);
        }
    }

    /**
     * Must run before setupWithViewPager, since tabs are created from the adapter's pages; the
     * order of the addPage calls fixes the page order.
     */
    public final void setupPages(ViewPager viewPager) {
        try {
            DownloadedPagerAdapter pagerAdapter = new DownloadedPagerAdapter(getSupportFragmentManager());

            pagerAdapter.addPage(new StatusImagesFragment(), getString(R.string.tabImages));
            pagerAdapter.addPage(new StatusVideosFragment(), getString(R.string.tabVideos));
            viewPager.setAdapter(pagerAdapter);
        } catch (Exception e) {
            MediaUtils.logException(e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityDownloaded);

        ImageView backButton = findViewById(R.id.backButton);
        ViewPager viewPager = findViewById(R.id.downloadedPager);
        tabLayout = findViewById(R.id.tabLayout);

        setupPages(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        addTabs();
        backButton.setOnClickListener(this::onBackClick);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        ActivityStarter.showBanner(this);
    }

    public static class DownloadedPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel lists: index i of titles labels index i of fragments, and addPage is the only
         * method here that adds to them, which keeps their sizes equal.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public DownloadedPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Page count
        @Override
        public int getCount() {
            // Two after setupPages, or zero if it failed before the first addPage.
            return fragments.size();
        }

        // Page title
        @Override
        public CharSequence getPageTitle(int position) {
            // Throws IndexOutOfBoundsException for a position at or beyond the number of added
            // pages.
            return titles.get(position);
        }

        // Page at the given position
        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

    }

}
