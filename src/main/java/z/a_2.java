package z;

/**
 * Turns XYZ back into sRGB.
 */
public final class a_2 {

    private static final double[][] TO_LINEAR_RGB = {
            {3.2413774792, -1.5376652403, -0.4988536685},
            {-0.9691452513, 1.8758853451, 0.0415658562},
            {0.0556209369, -0.2039552456, 1.0571799111}
    };

    // XYZ on the 0-100 scale to an opaque ARGB color, gamma-encoded and clamped to 0-255
    public static int argbFromXyz(float x, float y, float z) {
        int argb = 0xFF000000;
        for (int i = 0; i < 3; i++) {
            double[] row = TO_LINEAR_RGB[i];
            double linear = (row[0] * x + row[1] * y + row[2] * z) / 100.0;
            double encoded = linear <= 0.0031308 ? linear * 12.92 : 1.055 * Math.pow(linear, 1.0 / 2.4) - 0.055;
            int channel = (int) Math.max(0, Math.min(255, Math.round(encoded * 255.0)));
            argb |= channel << (16 - 8 * i);
        }
        return argb;
    }
}
