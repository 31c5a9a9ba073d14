/*
 * A RecyclerView adapter for registered devices. It shows one row per Device, plus a trailing
 * footer row with a remove-all button once the list holds three or more. Rows only forward taps:
 * the remove button passes its row's Device to the DeviceView listener, and the footer calls
 * onRemoveAllDevicesClicked. The current device is shown bold, with a greyed remove button that
 * has no click listener.
 */
package app.ui.settings.mydevices;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.koganenergy.android.app.R;

import java.util.List;

import nz.co.alvorio.android.services.dto.Device;


import app.analytics.AppUtilsKt;
import app.ui.contract.DeviceView;

/*
 * Represents the list adapter for registered devices
 */
public final class DevicesAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<Device> devices;
    public final DeviceView listener;

    /**
     * Either argument being null throws from the Kotlin null check. The list is kept by reference
     * through an unchecked cast, and nothing here copies it.
     */
    public DevicesAdapter(final List<? extends Device> myDeviceList, DeviceView myDevicesView) {
        Intrinsics.checkNotNullParameter(myDeviceList, "myDevices");
        Intrinsics.checkNotNullParameter(myDevicesView, "myDevicesView");
        this.devices = (List<Device>) myDeviceList;
        this.listener = myDevicesView;

    }

    @Override
    public int getItemCount() {
        // A footer row follows the devices once there are three or more
        return this.devices.size() >= 3 ? this.devices.size() + 1 : this.devices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index one past the last device is the footer. For example, with 4 devices the
        // count is 5 and position 4 gives type 1. With fewer than three devices that index is
        // never bound, because getItemCount leaves it out.
        return position == devices.size() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The branch is chosen by holder class, which onCreateViewHolder picks from the view type.
        if (holder instanceof DeviceViewHolder) {

            final Device device = this.devices.get(position);

            final View view = ((DeviceViewHolder) holder).itemView;

            nz.co.alvorio.android.ui.widget.overrides.TextView loggedInOn = view.findViewById(R.id.loggedInOn);
            Intrinsics.checkNotNullExpressionValue(loggedInOn, "loggedInOn");
            // The registration time is shown as a relative time inside the registered_on string.
            loggedInOn
                    .setText(view.getContext().getString(
                            R.string.registered_on,
                            AppUtilsKt.getTimeAgo(device.getCreatedAt(), view.getContext())));


            // For the current device, lastUsedTime shows the "this device" text in bold instead of
            // a time.
            if (device.getCurrentDevice()) {
                TextView type = view.findViewById(R.id.deviceType);
                Intrinsics.checkNotNullExpressionValue(type, "deviceType");
                type.setText(AppUtilsKt.buildSpannableStringWithBoldStyling(device.getDeviceType()));

                TextView lastUsed = view.findViewById(R.id.lastUsedTime);
                Intrinsics.checkNotNullExpressionValue(lastUsed, "lastUsedTime");
                lastUsed.setText(AppUtilsKt.buildSpannableStringWithBoldStyling(view.getContext().getString(R.string.this_device, device.getDeviceType())));

                TextView lastUsedView = view.findViewById(R.id.lastUsedTime);
                Intrinsics.checkNotNullExpressionValue(lastUsedView, "lastUsedTime");
                // The view is made visible again because a recycled row may have hidden it.
                lastUsedView.setVisibility(View.VISIBLE);
                nz.co.alvorio.android.ui.widget.overrides.Button button = view.findViewById(R.id.removeButton);
                button.setTextColor(view.getContext().getColor(R.color.low_emphasis_text_on_light_background));
                // Clearing the listener matters because holders are reused: a row that last showed
                // another device would otherwise keep that device's remove action.
                button.setOnClickListener(null);
            } else {
                TextView type = view.findViewById(R.id.deviceType);
                Intrinsics.checkNotNullExpressionValue(type, "deviceType");
                type.setText(AppUtilsKt.buildSpannableStringWithNormalStyling(device.getDeviceType()));

                // With no last-used time, the field is hidden. The else branch sets it back to
                // VISIBLE for recycled rows.
                if (device.getLastUsed() == null) {

                    TextView lastUsed = view.findViewById(R.id.lastUsedTime);
                    Intrinsics.checkNotNullExpressionValue(lastUsed, "lastUsedTime");
                    lastUsed.setVisibility(View.GONE);
                } else {
                    TextView lastUsedView = view.findViewById(R.id.lastUsedTime);
                    Intrinsics.checkNotNullExpressionValue(lastUsedView, "lastUsedTime");
                    lastUsedView.setVisibility(View.VISIBLE);

                    TextView lastUsedTime = view.findViewById(R.id.lastUsedTime);
                    Intrinsics.checkNotNullExpressionValue(lastUsedTime, "lastUsedTime");
                    lastUsedTime.setText(AppUtilsKt.buildSpannableStringWithNormalStyling(view.getContext()
                            .getString(R.string.last_used, device.getLastUsed() != null ? AppUtilsKt.getTimeAgo(device.getLastUsed(), view.getContext()) : null)));
                }


                nz.co.alvorio.android.ui.widget.overrides.Button button = view.findViewById(R.id.removeButton);
                // Removable rows get the action colour, while the current device's row gets a
                // low-emphasis colour.
                button.setTextColor(view.getContext().getColor(R.color.action));

                // A click hands this row's device to listener.onRemoveDeviceClicked.
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View it) {
                        listener.onRemoveDeviceClicked(device);
                    }
                });

            }

        } else if (holder instanceof FooterViewHolder) {
            final View fView = ((FooterViewHolder) holder).itemView;
            nz.co.alvorio.android.ui.widget.overrides.Button button = fView.findViewById(R.id.removeAllButton);
            // Every footer bind attaches a fresh listener, and it carries no device.
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View it) {
                    listener.onRemoveAllDevicesClicked();
                }
            });

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");


        // A view type of 0 inflates a device row. Any other value, in practice 1, inflates the
        // footer.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026em_device, parent, false)");
            holder = new DeviceViewHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.footer_devices, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026r_devices, parent, false)");
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    /**
     * Its own itemView field hides the inherited ViewHolder.itemView, and both refer to the view
     * passed in.
     */
    public static final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;


        public DeviceViewHolder(View view) {

            super(view);

            Intrinsics.checkNotNullParameter(view, "view");
            itemView = view;
        }
    }

    /**
     * This mirrors DeviceViewHolder for the footer layout. onBindViewHolder reads this itemView.
     */
    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;


        public FooterViewHolder(View view) {

            super(view);

            Intrinsics.checkNotNullParameter(view, "view");
            itemView = view;
        }
    }

}
