/*
 * Holds a color in the CAM16 appearance model: hue in degrees, chroma, lightness J, and the
 * uniform-space values J*, a* and b*. fromArgb takes an ARGB color through linearization, the XYZ
 * and cone matrices, adaptation by conditions.rgbD, a compressive response and opponent signals.
 * fromJch builds the same record straight from lightness, chroma and hue. toArgb runs the forward
 * steps in reverse. The scene-dependent values come from an l_2 instance, and both factories use
 * l_2.DEFAULT.
 */
package y;

import android.graphics.Color;

public final class a_2 {

    public final float hue;
    public final float chroma;
    public final float lightness;
    public final float jStar;
    public final float aStar;
    public final float bStar;

    /**
     * Stores the six values as given, with no range check and no check that they agree with each
     * other.
     */
    public a_2(
            float hue,
            float chroma,
            float lightness,
            float jStar,
            float aStar,
            float bStar
    ) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    // Appearance attributes of an ARGB color under the default viewing conditions
    public static a_2 fromArgb(int color) {
        l_2 conditions = l_2.DEFAULT;
        float red = j2.e_2.linearized(Color.red(color));
        float green = j2.e_2.linearized(Color.green(color));
        float blue = j2.e_2.linearized(Color.blue(color));
        // linear RGB to XYZ
        float[][] toXyz = j2.e_2.SRGB_TO_XYZ;
        float[] xyz = {
                toXyz[0][0] * red + toXyz[0][1] * green + toXyz[0][2] * blue,
                toXyz[1][0] * red + toXyz[1][1] * green + toXyz[1][2] * blue,
                red * toXyz[2][0] + green * toXyz[2][1] + blue * toXyz[2][2]
        };
        // XYZ to cone responses
        float[][] toCone = j2.e_2.XYZ_TO_CAM16RGB;
        float rC = xyz[0] * toCone[0][0] + xyz[1] * toCone[0][1] + xyz[2] * toCone[0][2];
        float gC = xyz[0] * toCone[1][0] + xyz[1] * toCone[1][1] + xyz[2] * toCone[1][2];
        float bC = xyz[0] * toCone[2][0] + xyz[1] * toCone[2][1] + xyz[2] * toCone[2][2];
        float[] rgbD = conditions.rgbD;
        float rD = rgbD[0] * rC;
        float gD = rgbD[1] * gC;
        float bD = rgbD[2] * bC;
        float rAF = (float) Math.pow(Math.abs(rD) * conditions.fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * conditions.fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * conditions.fl / 100.0, 0.42);
        // Each response is 400·x/(x + 27.13) with the channel's sign kept back on, so its size
        // stays below 400; toArgb depends on that bound when it reverses this step.
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        float redGreen = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
        float yellowBlue = (float) (rA + gA - bA * 2.0) / 9.0F;
        float scaledGreen = gA * 20.0F;
        float u = (21.0F * bA + (rA * 20.0F + scaledGreen)) / 20.0F;
        float p2 = (rA * 40.0F + scaledGreen + bA) / 20.0F;
        // atan2 gives degrees in -180..180, so a negative angle is moved into 0..360; for example
        // -30 becomes 330.
        float hue = (float) Math.atan2(yellowBlue, redGreen) * 180.0F / (float) Math.PI;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = (float) Math.PI * hue / 180.0F;
        // J is 100 times the ratio p2·nbb/aw raised to c·z, so J = 100 exactly when that ratio is
        // 1.
        float j = (float) Math.pow(p2 * conditions.nbb / conditions.aw, conditions.c * conditions.z) * 100.0F;
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * Math.PI / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * conditions.nc * conditions.ncb
                * (float) Math.sqrt(yellowBlue * yellowBlue + redGreen * redGreen) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        float m = conditions.flRoot * chroma;
        float mStar = (float) Math.log(m * 0.0228F + 1.0F) * 43.85965F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        // J* = 1.7J/(1 + 0.007J): J = 100 gives 170/1.7 = 100 and J = 50 gives about 62.96, so 0
        // and 100 stay fixed while middle values move up.
        return new a_2(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    // Builds a color from lightness, chroma and hue under the default viewing conditions
    public static a_2 fromJch(float lightness, float chroma, float hue) {
        l_2 conditions = l_2.DEFAULT;
        float m = conditions.flRoot * chroma;
        float mStar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
        // Hue is neither checked nor wrapped here, so 370 is stored as 370, but its a* and b*
        // equal those for 10 because sine and cosine repeat every 360 degrees.
        double hueRadians = (float) Math.PI * hue / 180.0F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new a_2(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), aStar, bStar);
    }

    // Converts back to an ARGB color under the given viewing conditions
    public final int toArgb(l_2 conditions) {
        // This is the only conversion that takes conditions as an argument; fromArgb() and
        // fromJch() always use l_2.DEFAULT.
        float alpha;
        // With zero chroma or lightness, alpha and then t are 0, the numerator of gamma is 0, and
        // redGreen and yellowBlue vanish, so all three responses equal p2·460/1403 and come out
        // equal. With lightness 0, p2 is also 0 and XYZ ends up all zeros.
        if (chroma != 0.0 && lightness != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }
        // 1.1111 is 1/0.9, which undoes the pow(t, 0.9) in fromArgb().
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73), 1.1111111111111112);
        double hueRadians = hue * (float) Math.PI / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Reverses the lightness step of fromArgb: ac = aw·(J/100)^(1/(c·z)), then dividing by nbb
        // gives back p2.
        float ac = conditions.aw * (float) Math.pow(lightness / 100.0, 1.0 / conditions.c / conditions.z);
        float p1 = eHue * 3846.1538F * conditions.nc * conditions.ncb;
        float p2 = ac / conditions.nbb;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
        float redGreen = hCos * gamma;
        float yellowBlue = gamma * hSin;
        float scaledP2 = p2 * 460.0F;
        // These three lines solve the redGreen, yellowBlue and p2 equations of fromArgb for the
        // three responses.
        float rA = (288.0F * yellowBlue + (451.0F * redGreen + scaledP2)) / 1403.0F;
        float gA = (scaledP2 - 891.0F * redGreen - 261.0F * yellowBlue) / 1403.0F;
        float bA = (scaledP2 - redGreen * 220.0F - yellowBlue * 6300.0F) / 1403.0F;
        // Undoes the 400 x / (x + 27.13) squeeze from fromArgb(); a response beyond 400 makes the
        // denominator negative, and max clamps the base to 0.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        // 2.380952 is 1/0.42, which undoes the 0.42 power in fromArgb().
        float rC = 100.0F / conditions.fl * Math.signum(rA) * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = 100.0F / conditions.fl * Math.signum(gA) * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = 100.0F / conditions.fl * Math.signum(bA) * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = conditions.rgbD;
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        // cone responses back to XYZ
        float[][] toXyz = j2.e_2.CAM16RGB_TO_XYZ;
        float xyzX = toXyz[0][0] * rF + toXyz[0][1] * gF + toXyz[0][2] * bF;
        float xyzY = toXyz[1][0] * rF + toXyz[1][1] * gF + toXyz[1][2] * bF;
        float xyzZ = rF * toXyz[2][0] + gF * toXyz[2][1] + bF * toXyz[2][2];
        return z.a_2.argbFromXyz(xyzX, xyzY, xyzZ);
    }
}
