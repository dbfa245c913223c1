/*
 * Routes each button on the main screen to another screen. onClick maps view ids to targets; most
 * go through startIfPermitted, which records the target in pendingActivity and either launches at
 * once or asks for media-read permissions on API 33 and later, storage permissions below it.
 * onRequestPermissionsResult finishes a pending launch once a grant is present. Launches go
 * through launchWithAd, which only starts the screen when its Handler receives message 1, and back
 * press shows an exit dialog instead of closing the activity.
 */
package com.galtetor.telvomex.activities;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.telvomex.R;
import app.statussaver.WhatsAppConstants;
import ads.ActivityStarter;

import com.galtetor.telvomex.waweb.WAWebActivity;

import java.util.Objects;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this at the start of onCreate; dialogs and Intents are built from it, so it must be
     * set before createChooserDialog or any click.
     */
    public HomeActivity self;
    /**
     * Requested below API 33; the media set below replaces it on API 33 (TIRAMISU) and later,
     * where the InlinedApi suppression covers constants only defined from that level.
     */
    public final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @SuppressLint("InlinedApi")
    public final String[] mediaPermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    public Dialog chooserDialog;
    /**
     * These codes let onRequestPermissionsResult tell which permission set was asked for; any
     * other code is ignored there.
     */
    public final int storageRequestCode = 321, mediaRequestCode = 157;
    /**
     * Target screen kept across the permission request; each new startIfPermitted call replaces
     * it.
     */
    public Class<?> pendingActivity = null;

    // True as soon as one of the given permissions is granted
    public static boolean hasAnyPermission(Context context, String... permissions) {
        // A null or empty array returns false; with READ_MEDIA_IMAGES denied and READ_MEDIA_VIDEO
        // granted, the loop returns true on the second entry.
        if (permissions != null) {
            for (String permission : permissions)
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
        }

        return false;
    }

    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * If permission is already held the screen launches right away; otherwise the launch waits for
     * onRequestPermissionsResult, which reads pendingActivity.
     */
    public final void startIfPermitted(Class<?> activity) {
        pendingActivity = activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            if (hasAnyPermission(this, mediaPermissions)) {
                launchWithAd(new Intent(self, pendingActivity));
            } else {
                ActivityCompat.requestPermissions(this, mediaPermissions, mediaRequestCode);
            }
        else if (hasAnyPermission(this, storagePermissions)) {
            launchWithAd(new Intent(self, pendingActivity));
        } else {
            ActivityCompat.requestPermissions(this, storagePermissions, storageRequestCode);
        }
    }

    public void showExitDialog() {
        Dialog dialog = new Dialog(self);

        dialog.setContentView(R.layout.dialogExit);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView cancel = dialog.findViewById(R.id.cancelButton);
        TextView exit = dialog.findViewById(R.id.exitButton);

        cancel.setOnClickListener(v -> dismissDialog(dialog, v));
        exit.setOnClickListener(v -> exitApp(dialog, v));
        dialog.show();
    }

    public final void exitApp(Dialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    /**
     * getLaunchIntentForPackage returns null when the package has no launch intent; a failed start
     * is caught and shown as a toast, and the chooser dialog is dismissed either way.
     */
    public final void openWhatsApp(View v) {
        try {
            startActivity(getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
        } catch (Exception e) {
            Toast.makeText(self, R.string.errorOpeningWhatsApp, Toast.LENGTH_SHORT).show();
        }

        chooserDialog.dismiss();
    }

    public final void openWhatsAppBusiness(View v) {
        try {
            startActivity(getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b"));
        } catch (Exception e) {
            Toast.makeText(self, R.string.errorOpeningBusiness, Toast.LENGTH_SHORT).show();
        }

        chooserDialog.dismiss();
    }

    // Opens the pending screen once the handler receives message 1
    public final boolean launchOnMessage(Intent intent, Message message) {
        // Returning true marks the message handled; any other what value is consumed without
        // starting anything.
        if (message.what == 1) {
            startActivity(intent);
        }

        return true;
    }

    /**
     * Without the super call, back never closes the activity directly; only the exit dialog's exit
     * button calls finish.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Built once in onCreate and reused; each option handler dismisses it after its launch
     * attempt.
     */
    public void createChooserDialog() {
        chooserDialog = new Dialog(self);
        chooserDialog.setContentView(R.layout.dialogChooser);
        Objects.requireNonNull(chooserDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RelativeLayout waOption = chooserDialog.findViewById(R.id.whatsAppOption);
        RelativeLayout wabaOption = chooserDialog.findViewById(R.id.whatsAppBusinessOption);
        waOption.setOnClickListener(this::openWhatsApp);
        wabaOption.setOnClickListener(this::openWhatsAppBusiness);
    }

    public void startCleanCategory() {
        startIfPermitted(CleanCategoryActivity.class);
    }

    /**
     * A new Handler bound to this thread's looper is made on each call; ActivityStarter.showAdThen
     * decides when, and whether, message 1 reaches it.
     */
    public void launchWithAd(Intent intent) {
        ActivityStarter.showAdThen(self, new Handler(message -> launchOnMessage(intent, message)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityHome);
        self = this;

        ActivityStarter.initTheme(this);
        ActivityStarter.initAds(self);

        ImageView chooser = findViewById(R.id.chooserButton);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.chooserAnimation);
        chooser.startAnimation(animation);
        RelativeLayout recentStatus = findViewById(R.id.recentStatusButton);
        RelativeLayout downloadedStatus = findViewById(R.id.downloadedButton);
        RelativeLayout cleanWa = findViewById(R.id.whatsappButton);
        RelativeLayout cleanWab = findViewById(R.id.businessButton);
        RelativeLayout directChat = findViewById(R.id.directButton);
        RelativeLayout waWeb = findViewById(R.id.webButton);
        RelativeLayout settings = findViewById(R.id.settingsButton);
        LinearLayout help = findViewById(R.id.helpButton);

        chooser.setOnClickListener(self);
        recentStatus.setOnClickListener(self);
        downloadedStatus.setOnClickListener(self);
        cleanWa.setOnClickListener(self);
        cleanWab.setOnClickListener(self);
        directChat.setOnClickListener(self);
        waWeb.setOnClickListener(self);
        settings.setOnClickListener(self);
        help.setOnClickListener(self);
        createChooserDialog();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.whatsappButton) {
            // The chosen app is recorded in static fields of WhatsAppConstants before the launch,
            // because the Intent built for the target carries no extras.
            WhatsAppConstants.isWhatsApp = true;
            WhatsAppConstants.currentAppName = "WhatsApp";
            startCleanCategory();
        } else if (id == R.id.businessButton) {
            WhatsAppConstants.isWhatsApp = false;
            WhatsAppConstants.currentAppName = "WhatsApp Business";
            startCleanCategory();
        } else if (id == R.id.downloadedButton) {
            startIfPermitted(DownloadedStatusActivity.class);
        } else if (id == R.id.recentStatusButton) {
            startIfPermitted(RecentStatusActivity.class);
        } else if (id == R.id.directButton) {
            startIfPermitted(DirectActivity.class);
        } else if (id == R.id.helpButton) {
            // Help skips the permission check but still goes through the ad step, while settings
            // below opens directly with neither.
            launchWithAd(new Intent(self, HelpActivity.class));
        } else if (id == R.id.settingsButton) {
            startActivity(new Intent(self, SettingsActivity.class));
        } else if (id == R.id.chooserButton) {
            chooserDialog.show();
        } else if (id == R.id.webButton) {
            startIfPermitted(WAWebActivity.class);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Grant state is re-read with checkSelfPermission rather than taken from grantResults; a
        // grant of either permission in the set is enough to launch.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == storageRequestCode) {
            if (hasAnyPermission(this, storagePermissions)) {
                launchWithAd(new Intent(self, pendingActivity));
            } else {
                Toast.makeText(this, "Allow permission to storage access11", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == mediaRequestCode) {
            if (hasAnyPermission(this, mediaPermissions)) {
                launchWithAd(new Intent(self, pendingActivity));
            } else {
                Toast.makeText(this, "Allow permission to storage access13", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
