package listeners;

import android.view.View;
import android.widget.Toast;

import java.util.Random;

import xyz.obvitia.sfiewondo.MainActivity;
import xyz.obvitia.sfiewondo.imageViewSlot.SlotsViewSlot;

/**
 * Takes the bet from the money and sets every reel spinning; the last reel to stop adds the win
 * and enables the spin button again.
 */
public class SpinClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Random random = new Random();

    public SpinClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        int bet = activity.betLevels[activity.betIndex];
        if (bet > activity.score) {
            Toast.makeText(activity, "Not enough money for this bet", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.score -= bet;
        activity.moneyText.setText(String.valueOf(activity.score));
        activity.spinButton.setEnabled(false);
        for (SlotsViewSlot slot : activity.slots) {
            // Results pick one of the five images; step counts run from 5 to 14.
            slot.spinTo(random.nextInt(5), 5 + random.nextInt(10));
        }
    }
}
