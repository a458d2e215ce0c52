/*
 * Draws one reel as two stacked images and animates a spin in rounds of 200 ms, each moving the
 * current image up out of view while the next image slides up into place. spinTo starts the next
 * round from the end of the previous one and counts rounds in stepCount until it equals steps. On
 * the last round the reel shows the result, resets its counters and updates the owning
 * MainActivity's shared fields directly. Whichever reel stops last changes the saved balance and
 * re-enables the spin button.
 */
package xyz.obvitia.sfiewondo.imageViewSlot;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import events.SpinEndListener;

import java.util.Random;

import xyz.obvitia.sfiewondo.MainActivity;
import xyz.obvitia.sfiewondo.R;

public class SlotsViewSlot extends FrameLayout {

    public ImageView currentImage;
    public ImageView nextImage;
    public int value = 0;
    public int stepCount = 0;
    public SpinEndListener endListener;

    public SlotsViewSlot(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The view has no parent yet, so getRootView() returns this view, and the two lookups
        // below search the children just inflated.
        LayoutInflater.from(context).inflate(R.layout.slots_view_slot, this);
        currentImage = getRootView().findViewById(R.id.currentImage);
        nextImage = getRootView().findViewById(R.id.nextImage);
        nextImage.setTranslationY(getHeight());
    }

    /**
     * Indexes 0 to 4 select img_1 to img_5, and any other value, negative ones included, shows
     * img_5. The index is also stored as the view's tag and as the reel's value.
     */
    public static void showImage(SlotsViewSlot slotsViewSlot, ImageView imageView, int index) {
        imageView.setImageResource(
                (index == 0) ? R.drawable.img_1 :
                        (index == 1) ? R.drawable.img_2 :
                                (index == 2) ? R.drawable.img_3 :
                                        (index == 3) ? R.drawable.img_4 :
                                                R.drawable.img_5
        );
        imageView.setTag(index);
        slotsViewSlot.value = index;
    }

    /**
     * A call runs steps + 1 rounds. With steps = 2, the end handler sees stepCount 0, 1 and 2: it
     * starts another round on the first two and stops on the third. stepCount is raised just after
     * the next round starts and 200 ms before that round ends, so each end handler reads the new
     * count.
     */
    public final void spinTo(final int result, final int steps) {
        currentImage.setVisibility(View.VISIBLE);
        currentImage.animate().translationY(-getHeight()).setDuration(200)
                .start();
        // Starts every round with nextImage one height below its place, whatever offset it had
        // before.
        nextImage.setTranslationY(nextImage.getHeight());
        nextImage.animate().translationY(0).setDuration(200).setListener(
                new Animator.AnimatorListener() {
                    public void onAnimationCancel(Animator animator) {
                    }

                    public void onAnimationRepeat(Animator animator) {
                    }

                    public void onAnimationStart(Animator animator) {
                    }

                    public void onAnimationEnd(Animator animator) {
                        showImage(SlotsViewSlot.this, currentImage, stepCount % 5);
                        currentImage.setTranslationY(0);
                        if (stepCount != steps) {
                            spinTo(result, steps);
                            stepCount++;
                            return;
                        }
                        // value is cleared here, then set to result by showImage two lines below,
                        // so getValue returns result once the reel stops.
                        value = 0;
                        stepCount = 0;
                        showImage(SlotsViewSlot.this, nextImage, result);
                        // once every reel has stopped, award a random win and re-enable spinning
                        MainActivity activity = (MainActivity) SlotsViewSlot.this.endListener;
                        if (++activity.finishedSlots == activity.slots.size()) {
                            activity.finishedSlots = 0;
                            SharedPreferences.Editor editor = activity.prefs.edit();
                            // win lies in 0..776; one expression adds it to score and saves the
                            // new total under "score".
                            int win = new Random().nextInt(777);
                            Toast.makeText(activity, "+" + win, Toast.LENGTH_SHORT).show();
                            editor.putInt("score", activity.score += win);
                            editor.apply();
                            activity.moneyText.setText(String.valueOf(activity.score));
                            activity.spinButton.setEnabled(true);
                        }
                        // With currentImage hidden, nextImage sits at offset 0 after the last
                        // round and shows the result.
                        currentImage.setVisibility(View.INVISIBLE);
                    }
                });
    }

    public int getValue() {
        return value;
    }

    public void setEventEnd(SpinEndListener listener) {
        endListener = listener;
    }

}
