/*
 * Shows four help images, loaded through Glide from drawable resources into four fixed image
 * views, with a back button that returns to the previous screen, then passes the activity to
 * ActivityStarter.showBanner.
 */
package com.galtetor.telvomex.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.telvomex.R;
import ads.ActivityStarter;

public class HelpActivity extends AppCompatActivity {

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityHelp);

        ImageView backButton = findViewById(R.id.helpBackButton);
        ImageView helpFirst = findViewById(R.id.helpFirst);
        ImageView helpSecond = findViewById(R.id.helpSecond);
        ImageView helpThird = findViewById(R.id.helpThird);
        ImageView helpFourth = findViewById(R.id.helpFourth);

        backButton.setOnClickListener(this::onBackClick);
        // Glide.with(this) ties each load to this activity's lifecycle, so pending loads are
        // cleared when it is destroyed.
        Glide.with(this).load(R.drawable.helpImage1).into(helpFirst);
        Glide.with(this).load(R.drawable.helpImage2).into(helpSecond);
        Glide.with(this).load(R.drawable.helpImage3).into(helpThird);
        Glide.with(this).load(R.drawable.helpImage4).into(helpFourth);

        ActivityStarter.showBanner(this);
    }

}
