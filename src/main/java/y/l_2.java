package y;

/**
 * CAM16 viewing conditions, read by a_2: aw is the achromatic response of white, nbb and ncb the
 * induction factors, c the surround exponent, nc the surround factor, n the background over white
 * luminance, rgbD the degree of adaptation factors, fl the luminance adaptation factor, flRoot its
 * fourth root and z the lightness exponent.
 */
public final class l_2 {

    /**
     * D65 white, adapting luminance 200/pi times the Y of L* 50 over 100, background L* 50,
     * average surround, illuminant not discounted.
     */
    public static final l_2 DEFAULT = new l_2(new float[]{95.047F, 100.0F, 108.883F},
            (float) (200.0 / Math.PI * yFromLstar(50.0) / 100.0), 50.0F, 2.0F, false);

    public final float aw;
    public final float nbb;
    public final float ncb;
    public final float c;
    public final float nc;
    public final float n;
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float z;

    public l_2(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround,
               boolean discounting) {
        float[][] toCone = j2.e_2.XYZ_TO_CAM16RGB;
        float[] rgbW = new float[3];
        for (int row = 0; row < 3; row++) {
            rgbW[row] = whitePoint[0] * toCone[row][0] + whitePoint[1] * toCone[row][1]
                    + whitePoint[2] * toCone[row][2];
        }
        float factor = 0.8F + surround / 10.0F;
        this.c = factor >= 0.9F
                ? 0.59F + 0.1F * (factor - 0.9F) * 10.0F
                : 0.525F + 0.065F * (factor - 0.8F) * 10.0F;
        this.nc = factor;
        float degree = discounting ? 1.0F
                : factor * (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) / 3.6F);
        degree = Math.max(0.0F, Math.min(1.0F, degree));
        float kL = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = kL * kL * kL * kL;
        float k4F = 1.0F - k4;
        this.fl = k4 * adaptingLuminance + 0.1F * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        this.flRoot = (float) Math.pow(fl, 0.25);
        this.n = (float) yFromLstar(backgroundLstar) / whitePoint[1];
        this.z = 1.48F + (float) Math.sqrt(n);
        this.nbb = 0.725F / (float) Math.pow(n, 0.2);
        this.ncb = nbb;
        this.rgbD = new float[3];
        float[] rgbA = new float[3];
        for (int channel = 0; channel < 3; channel++) {
            rgbD[channel] = degree * 100.0F / rgbW[channel] + 1.0F - degree;
            float adapted = (float) Math.pow(fl * rgbD[channel] * rgbW[channel] / 100.0, 0.42);
            rgbA[channel] = 400.0F * adapted / (adapted + 27.13F);
        }
        this.aw = (2.0F * rgbA[0] + rgbA[1] + 0.05F * rgbA[2]) * nbb;
    }

    // Relative luminance Y (0-100) of a CIE L*
    private static double yFromLstar(double lstar) {
        double ft = (lstar + 16.0) / 116.0;
        double ft3 = ft * ft * ft;
        return (ft3 > 216.0 / 24389.0 ? ft3 : (116.0 * ft - 16.0) / (24389.0 / 27.0)) * 100.0;
    }
}
