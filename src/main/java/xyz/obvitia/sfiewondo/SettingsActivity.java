/*
 * Shows a full-screen settings screen with a sound toggle and a share button that sends a text
 * through the system chooser. soundOn is neither saved nor read back, so it starts false each time
 * the activity is created.
 */
package xyz.obvitia.sfiewondo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import d.h_2;

public class SettingsActivity extends h_2 {

    public boolean soundOn = false;

    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        setContentView(R.layout.activity_settings);
    }

    /**
     * Sets the same full-screen flags as onCreate again when focus returns, for example after the
     * share chooser closes.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        View decorView = getWindow().getDecorView();
        if (hasFocus) {
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Flips soundOn and sets the matching icon; the clicked view must be an ImageView, or the cast
     * throws.
     */
    public void soundClick(View view) {
        soundOn = !soundOn;
        ((ImageView) view).setImageResource(soundOn ? R.drawable.sound_on : R.drawable.sound_off);
    }

    /**
     * Builds a plain-text ACTION_SEND with a subject and body and lets the user pick the target
     * app. Any exception, such as no app handling the intent, is caught and the screen stays as it
     * was.
     */
    public void shareBtn(View view) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            String shareSubject = "Premium Slot Paradise";
            String shareBody = "\n" +
                    "Premium Slot Paradise\n" +
                    "\n" +
                    "Play now!" +
                    "https://play.google.com/store/apps/details?id=xyz.obvitia.sfiewondo" + "\n\n";
            share.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
            share.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(share, "choose one"));
        } catch (Exception e) {
        }
    }

}
