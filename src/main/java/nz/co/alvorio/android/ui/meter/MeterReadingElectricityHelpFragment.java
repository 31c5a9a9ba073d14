package nz.co.alvorio.android.ui.meter;

public class MeterReadingElectricityHelpFragment extends MeterReadingHelpFragment
{

    @Override
    public int getLayoutId() {
        return au.com.koganenergy.android.app.R.layout.fragment_meter_reading_electricity_help;
    }

    /**
     * Tracks this screen by its label on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        analytics.trackScreen("Meter reading help view");
    }
}
