/*
 * Hosts two tabs, images then videos, each a StatusFragment created with a different argument, in
 * a ViewPager linked to a TabLayout. onCreate must run setupPager, then setupWithViewPager, then
 * setupTabs: the tabs exist only after the layout is linked to a pager with an adapter, and
 * setupTabs then replaces their views with custom titles. Errors in either setup step are logged
 * instead of thrown.
 */
package com.galtetor.telvomex.activities;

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
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.status.StatusFragment;
import app.telvomex.R;
import ads.ActivityStarter;
import app.statussaver.MediaUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RecentStatusActivity extends AppCompatActivity {

    /**
     * Kept as a field so setupTabs can reach the tabs created by setupWithViewPager.
     */
    public TabLayout tabLayout;

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void setupPager(ViewPager viewPager) {
        try {
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
            // Order of adding sets the tab index: images become tab 0 and videos tab 1, matching
            // the custom titles in setupTabs.
            adapter.addFragment(StatusFragment.newInstance("Yes"), getString(R.string.tab_images));
            adapter.addFragment(StatusFragment.newInstance("No"), getString(R.string.tab_videos));
            viewPager.setAdapter(adapter);
        } catch (Exception exception) {
            MediaUtils.logException(exception);
        }
    }

    @SuppressLint("InflateParams")
    public final void setupTabs() {
        try {
            TextView imageTitle = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            TextView videoTitle = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            imageTitle.setText(R.string.tab_images);
            videoTitle.setText(R.string.tab_videos);
            Objects.requireNonNull(tabLayout.getTabAt(0)).setCustomView(imageTitle);
            Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(videoTitle);
        } catch (Exception exception) {
            MediaUtils.logException(exception);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_status);

        ImageView buttonBack = findViewById(R.id.imgBack);
        ViewPager viewPager = findViewById(R.id.viewPagerRecent);
        tabLayout = findViewById(R.id.tabLayout);

        setupPager(viewPager);
        // Creates one tab per adapter page, titled from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
        buttonBack.setOnClickListener(this::onBackClick);

        // All callbacks are empty, so tab changes trigger nothing beyond the pager switch.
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Fragments and titles sit in two parallel lists where index i in each belongs to page i;
     * addFragment appends to both so they stay aligned, and getCount relies on that.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragmentList = new ArrayList<>();
        public final List<String> fragmentTitleList = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitleList.get(position);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            fragmentTitleList.add(title);
        }
    }
}
