package nz.co.alvorio.android.ui.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

/**
 * {@link Fragment} shown in place of the shop when there are no products.
 */
public class ShopNoProductsFragment extends Fragment {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  /**
   * Inflated without attaching; the fragment manager adds the view to the container.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_no_products, container, false);
  }
}
