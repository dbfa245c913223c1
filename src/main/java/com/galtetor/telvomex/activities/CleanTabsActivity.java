/*
 * Shows one media category in three swipeable pages. onCreate reads the category and three folder
 * paths from the launching Intent, hands them to CleanTabsPagerAdapter, and binds the adapter to
 * the ViewPager and the TabLayout. addTabs then swaps each tab's label for an inflated text view,
 * so it has to run after setupWithViewPager has created the tabs. The three tab labels, the three
 * pages and the count of three in getCount line up by position.
 */
package com.galtetor.telvomex.activities;

import app.status.MediaFragment;

import androidx.fragment.app.FragmentPagerAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import java.util.Objects;

public class CleanTabsActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate; addTabs inflates through it, so it must be assigned before addTabs
     * runs.
     */
    public Activity activity;
    public TabLayout tabLayout;

    public final void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * The suppression covers inflating with a null parent, which leaves the tab layout's own
     * parameters unapplied. getTabAt returns null for an index past the last tab, and
     * requireNonNull then throws, so the adapter must supply at least three pages before this
     * runs. The adapter has no getPageTitle, so without these custom views the tabs would show no
     * text.
     */
    @SuppressLint("InflateParams")
    public final void addTabs() {
        TextView receivedTab = (TextView) LayoutInflater.from(activity).inflate(R.layout.tabItem, null);
        TextView sentTab = (TextView) LayoutInflater.from(activity).inflate(R.layout.tabItem, null);
        TextView privateTab = (TextView) LayoutInflater.from(activity).inflate(R.layout.tabItem, null);
        receivedTab.setText(R.string.tabReceived);
        sentTab.setText(R.string.tabSent);
        privateTab.setText(R.string.tabPrivate);
        Objects.requireNonNull(tabLayout.getTabAt(0)).setCustomView(receivedTab);
        Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(sentTab);
        Objects.requireNonNull(tabLayout.getTabAt(2)).setCustomView(privateTab);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityCleanTabs);
        activity = this;

        // A missing extra comes back as null and is passed on unchanged to the title and to the
        // pages.
        String category = getIntent().getStringExtra("category");
        String receivePath = getIntent().getStringExtra("receivePath");
        String sentPath = getIntent().getStringExtra("sentPath");
        String privatePath = getIntent().getStringExtra("privatePath");
        ViewPager viewPager = findViewById(R.id.viewPager);
        TextView title = findViewById(R.id.title);
        ImageView backButton = findViewById(R.id.backButton);
        tabLayout = findViewById(R.id.tabLayout);
        CleanTabsPagerAdapter pagerAdapter = new CleanTabsPagerAdapter(getSupportFragmentManager(), category, receivePath, sentPath, privatePath);

        title.setText(MediaUtils.capitalize(category));
        backButton.setOnClickListener(v -> onBackClick(v));

        viewPager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page; the custom views are attached only afterwards, in
        // addTabs.
        tabLayout.setupWithViewPager(viewPager);
        addTabs();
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

        ActivityStarter.showBanner(activity);
    }

    public static class CleanTabsPagerAdapter extends FragmentPagerAdapter {
        public final String category, receivePath, sentPath, privatePath;

        public CleanTabsPagerAdapter(FragmentManager fm, String category, String receivePath, String sentPath, String privatePath) {
            super(fm);
            this.category = category;
            this.receivePath = receivePath;
            this.sentPath = sentPath;
            this.privatePath = privatePath;
        }

        // Page count
        @Override
        public int getCount() {
            // Fixed at three to match the three custom tab views built in addTabs.
            return 3;
        }

        // Page at the given position: received, sent, then private media
        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 falls to the private page; with a count of three that
            // is only position 2.
            if (position == 0) {
                return MediaFragment.newInstance(category, receivePath, "received");
            } else if (position == 1) {
                return MediaFragment.newInstance(category, sentPath, "sent");
            } else {
                return MediaFragment.newInstance(category, privatePath, "private");
            }
        }
    }

}
