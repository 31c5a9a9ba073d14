package nz.co.alvorio.android.util;

/**
 * Screen density buckets, named as Android names them.
 */
public enum DensityBucket {
    ldpi,
    mdpi,
    hdpi,
    xhdpi,
    xxhdpi,
    xxxhdpi
}
