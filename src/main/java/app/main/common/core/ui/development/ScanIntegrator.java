package app.main.common.core.ui.development;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings for starting a barcode scan through an installed scanner app (the ZXing intent
 * protocol): the scanner packages to look for, the install prompt's texts and extra intent values.
 */
public final class ScanIntegrator {
    public final Fragment fragment;
    public final Activity activity;
    public final List<String> targetApplications = Arrays.asList(
            "com.google.zxing.client.android", "com.srowen.bs.android", "com.srowen.bs.android.simple");
    public final Map<String, Object> moreExtras = new HashMap<>();
    public String title = "Install Barcode Scanner?";
    public String message = "This application requires Barcode Scanner. Would you like to install it?";
    public String buttonYes = "Yes";
    public String buttonNo = "No";

    public ScanIntegrator(Fragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }
}
