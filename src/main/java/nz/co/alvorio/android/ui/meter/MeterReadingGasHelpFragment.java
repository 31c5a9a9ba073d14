package nz.co.alvorio.android.ui.meter;

public class MeterReadingGasHelpFragment extends MeterReadingHelpFragment
{

    @Override
    public int getLayoutId() {
        return au.com.koganenergy.android.app.R.layout.fragment_meter_reading_gas_help;
    }

    /**
     * Tracks this gas help screen by its label on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        analytics.trackScreen("Meter reading help view - Gas");
    }
}
