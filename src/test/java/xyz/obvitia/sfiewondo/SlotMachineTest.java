/*
 * Drives the slot machine end to end under Robolectric: each test starts the launcher activity,
 * clicks its views and then advances the main looper's clock so that reel stops and auto-spin
 * checks posted for later actually run. Tests read state from the screen text and from
 * MainActivity's public fields (score, slots, spinButton, autoButton), and they count toasts to
 * count finished spins. The score is kept between launches and can be preset in the default shared
 * preferences before a launch.
 */
package xyz.obvitia.sfiewondo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import xyz.obvitia.sfiewondo.imageViewSlot.SlotsViewSlot;

@RunWith(RobolectricTestRunner.class)
public class SlotMachineTest {

    /**
     * Starts the package's launcher activity as the host does.
     */
    private static MainActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the class from the manifest's launch intent, rather than naming MainActivity,
        // makes the cast fail at once if the launcher is some other activity; setup() takes the
        // activity through create, start and resume, so its views exist and its listeners are set.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static void idle(int seconds) {
        // Runs every task on the main looper that falls due within the given time, including
        // postDelayed callbacks such as the 300 ms auto-spin check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsFifteenReelsDefaultMoneyAndBetOne() throws Exception {
        MainActivity activity = launch();
        // A fresh start with no saved score must show fifteen reels with none missing, 150 money
        // and the lowest bet.
        assertEquals(15, activity.slots.size());
        assertFalse(activity.slots.contains(null));
        assertEquals("150", text(activity, R.id.moneyTextView));
        assertEquals("1", text(activity, R.id.betTextView));
    }

    @Test
    public void betStepsThroughLevelsAndStopsAtBothEnds() throws Exception {
        MainActivity activity = launch();
        // Minus at the lowest level leaves the bet at 1, and one plus then moves it to 50.
        activity.findViewById(R.id.minus).performClick();
        assertEquals("1", text(activity, R.id.betTextView));
        activity.findViewById(R.id.plus).performClick();
        assertEquals("50", text(activity, R.id.betTextView));
        // The seventh press from 1 shows 3000, and one step down from there shows 500, the level
        // just below it.
        for (int i = 0; i < 6; i++) {
            activity.findViewById(R.id.plus).performClick();
        }
        assertEquals("3000", text(activity, R.id.betTextView));
        activity.findViewById(R.id.minus).performClick();
        assertEquals("500", text(activity, R.id.betTextView));
    }

    @Test
    public void spinTakesBetStopsEveryReelAndAddsTheWin() throws Exception {
        MainActivity activity = launch();
        // With bet 1, SpinClickListener takes 1 from 150, shows 149 and disables the spin button
        // until the reels stop.
        activity.spinButton.performClick();
        assertEquals("149", text(activity, R.id.moneyTextView));
        assertFalse(activity.spinButton.isEnabled());

        // Each reel steps 5 to 14 times, and ten seconds is allowed for all of them to stop; after
        // that exactly one toast, carrying the win, has been shown.
        idle(10);
        assertTrue(activity.spinButton.isEnabled());
        assertEquals(1, ShadowToast.shownToastCount());
        // The first character of the toast text is dropped and the rest is parsed as the win, so
        // money must end at 149 plus the win.
        int win = Integer.parseInt(ShadowToast.getTextOfLatestToast().substring(1));
        assertEquals(149 + win, activity.score);
        assertEquals(String.valueOf(activity.score), text(activity, R.id.moneyTextView));
        for (SlotsViewSlot slot : activity.slots) {
            // Each result is one of the five images chosen by nextInt(5), and the image shown as
            // next is tagged with that same index.
            assertTrue(slot.value >= 0 && slot.value <= 4);
            assertEquals(slot.value, slot.nextImage.getTag());
        }
    }

    @Test
    public void betAboveMoneySpinsNothing() throws Exception {
        MainActivity activity = launch();
        // Three presses raise the bet above 150, so the click shows the refusal toast and returns
        // before taking money or disabling the button.
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.plus).performClick();
        }
        activity.spinButton.performClick();
        assertEquals("150", text(activity, R.id.moneyTextView));
        assertTrue(activity.spinButton.isEnabled());
        assertEquals("Not enough money for this bet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void autoSpinsAgainUntilTappedOff() throws Exception {
        MainActivity activity = launch();
        // The click selects the auto button and run() starts the first spin at once, which is why
        // the spin button is already disabled.
        activity.autoButton.performClick();
        assertTrue(activity.autoButton.isSelected());
        assertFalse(activity.spinButton.isEnabled());

        idle(20);
        // More than one toast shows that run() kept polling every 300 ms and clicked spin again
        // once the button was enabled.
        assertTrue(ShadowToast.shownToastCount() > 1);

        activity.autoButton.performClick();
        assertFalse(activity.autoButton.isSelected());
        // The first ten seconds let a spin already under way finish; the next ten must add no
        // toast and change no score, because run() removed its callback and returns early while
        // unselected.
        idle(10);
        int spins = ShadowToast.shownToastCount();
        int score = activity.score;
        idle(10);
        assertEquals(spins, ShadowToast.shownToastCount());
        assertEquals(score, activity.score);
        assertTrue(activity.spinButton.isEnabled());
    }

    @Test
    public void autoStopsWhenMoneyNoLongerCoversTheBet() throws Exception {
        // commit() writes synchronously, so the activity reads a score of 0 when it starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("score", 0).commit();
        MainActivity activity = launch();
        // run() finds bet 1 above score 0, clears the selection and returns without clicking spin,
        // so the button stays enabled.
        activity.autoButton.performClick();
        assertFalse(activity.autoButton.isSelected());
        assertTrue(activity.spinButton.isEnabled());
        assertEquals("0", text(activity, R.id.moneyTextView));
    }

    @Test
    public void newStartShowsTheSavedScore() throws Exception {
        MainActivity first = launch();
        // One full spin changes the score from 150, and the second launch must show that same
        // score.
        first.spinButton.performClick();
        idle(10);
        first.finish();

        MainActivity second = launch();
        assertEquals(first.score, second.score);
        assertEquals(String.valueOf(first.score), text(second, R.id.moneyTextView));
    }

    @Test
    public void settingsTogglesSoundIconAndSharesTheText() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.settings).performClick();
        // getNextStartedActivity captures the intent instead of starting it, so SettingsActivity
        // is built from that intent by hand.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        ImageView sound = settings.findViewById(R.id.sound);
        // The first tap switches the icon to sound_on and the second switches it back to
        // sound_off.
        sound.performClick();
        assertEquals(R.drawable.sound_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        assertEquals(R.drawable.sound_off, shadowOf(sound.getDrawable()).getCreatedFromResId());

        settings.findViewById(R.id.share).performClick();
        // Share opens a chooser that wraps a plain-text intent whose text holds a details?id= link
        // for this package.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("details?id=xyz.obvitia.sfiewondo"));
    }
}
