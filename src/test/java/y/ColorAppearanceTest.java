/*
 * Checks the color appearance model in a_2 against its own inverse and against reference values.
 * ARGB colors must come back through fromArgb and toArgb under l_2.DEFAULT within one step per
 * channel. White and pure red must give the expected lightness, chroma and hue, and a color built
 * from lightness, chroma and hue must measure back close to those values.
 */
package y;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorAppearanceTest {

    @Test
    public void colorsSurviveTheRoundTrip() {
        int[] colors = {0xFF000000, 0xFFFFFFFF, 0xFFE53935, 0xFF3366CC, 0xFF10B060, 0xFF808080};
        for (int color : colors) {
            int back = a_2.fromArgb(color).toArgb(l_2.DEFAULT);
            assertEquals(Color.alpha(color), Color.alpha(back));
            // A tolerance of 1 absorbs float rounding, while alpha has to match exactly.
            assertEquals(Color.red(color), Color.red(back), 1);
            assertEquals(Color.green(color), Color.green(back), 1);
            assertEquals(Color.blue(color), Color.blue(back), 1);
        }
    }

    @Test
    public void knownColorsGetTheModelsValues() {
        a_2 white = a_2.fromArgb(0xFFFFFFFF);
        assertEquals(100.0, white.lightness, 0.5);
        assertEquals(100.0, white.jStar, 0.5);
        a_2 red = a_2.fromArgb(0xFFFF0000);
        assertEquals(46.445, red.lightness, 0.01);
        assertEquals(113.357, red.chroma, 0.01);
        assertEquals(27.408, red.hue, 0.01);
    }

    @Test
    public void builtColorKeepsItsAppearance() {
        a_2 built = a_2.fromJch(50.0F, 30.0F, 120.0F);
        a_2 measured = a_2.fromArgb(built.toArgb(l_2.DEFAULT));
        // Tolerances are wider than in the round trip because the built color is rounded to 8-bit
        // channels before it is measured again.
        assertEquals(50.0, measured.lightness, 1.0);
        assertEquals(30.0, measured.chroma, 1.5);
        assertEquals(120.0, measured.hue, 2.0);
    }
}
