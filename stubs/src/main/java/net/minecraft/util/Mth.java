// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.util;

public class Mth {
    /**
     * Exact here, whereas Minecraft approximates atan2 from a lookup table.
     */
    public static double atan2(double y, double x) { return Math.atan2(y, x); }
    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float clamp(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
    public static double clamp(double value, double min, double max) { return Math.min(Math.max(value, min), max); }
    public static int floor(double value) { return (int) Math.floor(value); }
    public static float sqrt(float value) { return (float) Math.sqrt(value); }

    public static float wrapDegrees(float degrees) {
        float d = degrees % 360;
        return d >= 180 ? d - 360 : d < -180 ? d + 360 : d;
    }
}
