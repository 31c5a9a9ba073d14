/*
 * Holds four public int arrays named for line, bar, text and grid styling; final fixes only the
 * references, so callers can still change their elements.
 */
package app.media;

public final class ThemeAttrs {
    public static final int[] lineAttrs = {
            2130969589,
            2130969590
    };

    public static final int[] barAttrs = {
            2130969588,
            2130969591,
            2130969592,
            2130969594
    };

    public static final int[] textAttrs = {
            2130968658,
            2130968661,
            2130969075,
            2130969593,
    };

    public static final int[] gridAttrs = {
            2130968659,
            2130968995,
    };
}
