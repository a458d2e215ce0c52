package y;

/**
 * CAM16 viewing conditions, read by a_2: a is the achromatic response of white, b Nbb, c Ncb,
 * d the surround exponent c, e Nc, f the background over white luminance n, g the degree of
 * adaptation factors, h FL, i FL to the 0.25 and j z.
 */
public final class l_2 {

    /**
     * D65 white, adapting luminance 200/pi times the Y of L* 50 over 100, background L* 50,
     * average surround, illuminant not discounted.
     */
    public static final l_2 k = new l_2(new float[]{95.047F, 100.0F, 108.883F},
            (float) (200.0 / Math.PI * yFromLstar(50.0) / 100.0), 50.0F, 2.0F, false);

    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final float e;
    public final float f;
    public final float[] g;
    public final float h;
    public final float i;
    public final float j;

    public l_2(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround,
               boolean discounting) {
        float[][] toCone = j2.e_2.D;
        float[] rgbW = new float[3];
        for (int row = 0; row < 3; row++) {
            rgbW[row] = whitePoint[0] * toCone[row][0] + whitePoint[1] * toCone[row][1]
                    + whitePoint[2] * toCone[row][2];
        }
        float factor = 0.8F + surround / 10.0F;
        this.d = factor >= 0.9F
                ? 0.59F + 0.1F * (factor - 0.9F) * 10.0F
                : 0.525F + 0.065F * (factor - 0.8F) * 10.0F;
        this.e = factor;
        float degree = discounting ? 1.0F
                : factor * (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) / 3.6F);
        degree = Math.max(0.0F, Math.min(1.0F, degree));
        float kL = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = kL * kL * kL * kL;
        float k4F = 1.0F - k4;
        this.h = k4 * adaptingLuminance + 0.1F * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        this.i = (float) Math.pow(h, 0.25);
        this.f = (float) yFromLstar(backgroundLstar) / whitePoint[1];
        this.j = 1.48F + (float) Math.sqrt(f);
        this.b = 0.725F / (float) Math.pow(f, 0.2);
        this.c = b;
        this.g = new float[3];
        float[] rgbA = new float[3];
        for (int channel = 0; channel < 3; channel++) {
            g[channel] = degree * 100.0F / rgbW[channel] + 1.0F - degree;
            float adapted = (float) Math.pow(h * g[channel] * rgbW[channel] / 100.0, 0.42);
            rgbA[channel] = 400.0F * adapted / (adapted + 27.13F);
        }
        this.a = (2.0F * rgbA[0] + rgbA[1] + 0.05F * rgbA[2]) * b;
    }

    // Relative luminance Y (0-100) of a CIE L*
    private static double yFromLstar(double lstar) {
        double ft = (lstar + 16.0) / 116.0;
        double ft3 = ft * ft * ft;
        return (ft3 > 216.0 / 24389.0 ? ft3 : (116.0 * ft - 16.0) / (24389.0 / 27.0)) * 100.0;
    }
}
