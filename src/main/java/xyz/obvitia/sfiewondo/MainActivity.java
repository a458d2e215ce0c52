/*
 * Runs the main slot-machine screen: it hides the system bars, gathers fifteen reel views into
 * slots, restores the saved balance and attaches the spin and auto click listeners. Each reel gets
 * this activity through setEventEnd. When a reel stops, the reel code reads and writes
 * finishedSlots, slots, score, prefs, moneyText and spinButton directly, so onCreate must set them
 * all before a spin starts. The bet buttons move betIndex through betLevels and show the chosen
 * amount in betText.
 */
package xyz.obvitia.sfiewondo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import d.h_2;

import events.SpinEndListener;

import listeners.AutoClickListener;
import listeners.SpinClickListener;

import java.util.ArrayList;

import xyz.obvitia.sfiewondo.imageViewSlot.SlotsViewSlot;

public class MainActivity extends h_2 implements SpinEndListener {

    /**
     * Used only until onCreate replaces it with the stored "score" value, which falls back to 150
     * when no value has been saved yet.
     */
    public int score = 150;
    /**
     * Counts the reels that have stopped in the current spin; the reel code sets it back to 0 once
     * it reaches slots.size().
     */
    public int finishedSlots = 0;
    public ArrayList<SlotsViewSlot> slots;
    public TextView moneyText;
    public SharedPreferences prefs;
    public ImageView spinButton;
    public ImageView autoButton;
    public TextView betText;
    public int betIndex = 0;

    /**
     * minusClick and plusClick check the bounds before moving, so they keep betIndex within 0..5.
     */
    public final int[] betLevels = {1, 50, 100, 300, 500, 3000};

    /**
     * Steps one bet level down and shows it, and does nothing at index 0. Example: betIndex 2
     * (100) becomes 1 and the text shows 50.
     */
    public void minusClick(View view) {
        if (betIndex > 0)
            betText.setText(String.valueOf(betLevels[--betIndex]));
    }

    /**
     * Steps one bet level up, and does nothing at the last index (3000).
     */
    public void plusClick(View view) {
        if (betIndex < betLevels.length - 1)
            betText.setText(String.valueOf(betLevels[++betIndex]));
    }

    public void settingsClick(View view) {
        startActivity(new Intent(this, SettingsActivity.class));
    }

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

        // The layout must be set before the findViewById calls below, or they would find nothing.
        setContentView(R.layout.activity_main);

        spinButton = findViewById(R.id.buttonSpin);

        autoButton = findViewById(R.id.auto);

        betText = findViewById(R.id.betTextView);

        this.slots = new ArrayList<>();

        final SlotsViewSlot slot = findViewById(R.id.image);
        final SlotsViewSlot slot2 = findViewById(R.id.image2);
        final SlotsViewSlot slot3 = findViewById(R.id.image3);
        final SlotsViewSlot slot4 = findViewById(R.id.image4);
        final SlotsViewSlot slot5 = findViewById(R.id.image5);
        final SlotsViewSlot slot6 = findViewById(R.id.image6);
        final SlotsViewSlot slot7 = findViewById(R.id.image7);
        final SlotsViewSlot slot8 = findViewById(R.id.image8);
        final SlotsViewSlot slot9 = findViewById(R.id.image9);
        final SlotsViewSlot slot10 = findViewById(R.id.image10);
        final SlotsViewSlot slot11 = findViewById(R.id.image11);
        final SlotsViewSlot slot12 = findViewById(R.id.image12);
        final SlotsViewSlot slot13 = findViewById(R.id.image13);
        final SlotsViewSlot slot14 = findViewById(R.id.image14);
        final SlotsViewSlot slot15 = findViewById(R.id.image15);
        // slots.size(), 15 here, is the number of stopped reels the reel code waits for before it
        // changes the balance.
        slots.add(slot);
        slots.add(slot2);
        slots.add(slot3);
        slots.add(slot4);
        slots.add(slot5);
        slots.add(slot6);
        slots.add(slot7);
        slots.add(slot8);
        slots.add(slot9);
        slots.add(slot10);
        slots.add(slot11);
        slots.add(slot12);
        slots.add(slot13);
        slots.add(slot14);
        slots.add(slot15);

        moneyText = findViewById(R.id.moneyTextView);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Reads the balance that the reel end handler saves under the same key.
        this.score = prefs.getInt("score", 150);
        moneyText.setText(String.valueOf(score));

        // The reel casts its listener back to MainActivity, so any other SpinEndListener would
        // fail there.
        for (SlotsViewSlot slotsViewSlot : slots) {
            slotsViewSlot.setEventEnd(this);
        }


        spinButton.setOnClickListener(new SpinClickListener(this));
        autoButton.setOnClickListener(new AutoClickListener(this));
    }

    /**
     * The system can clear these flags while another window has focus, so they are set again each
     * time focus returns, for example after the settings screen closes.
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

}
