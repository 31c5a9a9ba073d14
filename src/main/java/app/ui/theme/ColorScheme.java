/*
 * Supplies weekday, weekend and selection color resource ids through one abstract scheme that has
 * a gas variant and an electricity variant, so a caller can restyle the same view for either by
 * swapping the scheme object. Each getter returns an R.color id rather than a resolved color, so
 * the caller still has to resolve it through Android resources.
 */
package app.ui.theme;

import au.com.koganenergy.android.app.R;

public abstract class ColorScheme {

    public abstract int getWeekdayColor();

    public abstract int getWeekendColor();

    public abstract int getSelectionColor();

    public abstract int getSelectionTextColor();

    public static final class GasColorScheme extends ColorScheme {

        /**
         * One shared instance per variant is enough because the schemes hold no state.
         */
        public static final GasColorScheme instance = new GasColorScheme();

        @Override
        public int getWeekdayColor() {
            return R.color.weekday_gas;
        }

        @Override
        public int getWeekendColor() {
            return R.color.weekend_gas;
        }

        @Override
        public int getSelectionColor() {
            return R.color.selection_gas;
        }

        @Override
        public int getSelectionTextColor() {

            return R.color.selection_gas;
        }
    }

    public static final class ElectricityColorScheme extends ColorScheme {

        public static final ElectricityColorScheme instance = new ElectricityColorScheme();

        @Override
        public int getWeekdayColor() {
            return R.color.weekday_electricity;
        }

        @Override
        public int getWeekendColor() {
            return R.color.weekend_electricity;
        }

        @Override
        public int getSelectionColor() {
            return R.color.selection_electricity;
        }

        @Override
        public int getSelectionTextColor() {

            return R.color.selection_electricity;
        }
    }

}
