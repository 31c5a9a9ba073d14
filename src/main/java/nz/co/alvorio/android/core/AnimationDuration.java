/*
 * Named animation timings, each holding one fixed int duration set in its constant declaration;
 * getDuration hands back that stored value unchanged for every constant.
 */
package nz.co.alvorio.android.core;

/**
 * Common durations for animations
 */
public enum AnimationDuration {
    ANIMATION_DURATION_FAST(120),
    ANIMATION_DURATION(367),
    GLOW_ANIMATION_DELAY(5000),
    GLOW_ANIMATION_DURATION(1000),
    BAR_ANIMATION_DURATION(200),
    INSIGHTS_ANIMATION_DURATION(600);

    private final int duration;

    AnimationDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        boolean debug = AlvorioApplication.DEBUG;
        return duration;
    }
}
