package listeners;

import android.view.View;

import xyz.obvitia.sfiewondo.MainActivity;

/**
 * Turns automatic spinning on and off; while on, the auto button is selected and a spin starts
 * each time the spin button is enabled again, until the money no longer covers the bet.
 */
public class AutoClickListener implements View.OnClickListener, Runnable {

    /**
     * How often, in ms, an enabled spin button is looked for.
     */
    public static final long CHECK_DELAY = 300;

    public final MainActivity activity;

    public AutoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.autoButton.setSelected(!activity.autoButton.isSelected());
        run();
    }

    public void run() {
        View autoButton = activity.autoButton;
        autoButton.removeCallbacks(this);
        if (!autoButton.isSelected()) {
            return;
        }
        if (activity.spinButton.isEnabled()) {
            if (activity.betLevels[activity.betIndex] > activity.score) {
                autoButton.setSelected(false);
                return;
            }
            activity.spinButton.performClick();
        }
        autoButton.postDelayed(this, CHECK_DELAY);
    }
}
