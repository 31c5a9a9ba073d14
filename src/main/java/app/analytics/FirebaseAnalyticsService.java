/*
 * Sends calls from the service interface to FirebaseAnalytics. Both event methods build the event
 * name as category + "__" + action and pass it through toSafeIdentifier with 40. The bundle
 * carries the category as item category and the action as item name, and every key and value in it
 * is processed the same way. Collection toggling goes straight to the SDK.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import app.analytics.AppUtilsKt;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import nz.co.alvorio.android.model.analytics.AnalyticsParameter;
import nz.co.alvorio.android.model.analytics.AnalyticsParameterKey;

/**
 * Sends events to Firebase Analytics. setUserId hands the value to the SDK as an id, and
 * trackScreen does nothing.
 */
public final class FirebaseAnalyticsService implements DefaultAnalyticsService {

    public final FirebaseAnalytics firebaseAnalytics;

    public final Context context;

    public FirebaseAnalyticsService(Context context) {
        this.context = context;
        FirebaseAnalytics firebaseInstance = FirebaseAnalytics.getInstance(this.context);
        this.firebaseAnalytics = firebaseInstance;
        FirebaseApp.initializeApp(context);
    }

    @Override
    public void setUserId(String uuid) {
        // Hands the id to the SDK as its user id (the "_id" property)
        firebaseAnalytics.setUserId(uuid);
    }

    @Override
    public void logEventWithParameters(String category, String action, AnalyticsParameter[] parameters) {
        // For category "Home" and action "Tap", the name passed to toSafeIdentifier is
        // "Home__Tap".
        String eventName = AppUtilsKt.toSafeIdentifier(category + "__" + action, 40);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, AppUtilsKt.toSafeIdentifier(category, 40));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, AppUtilsKt.toSafeIdentifier(action, 40));

        // Each parameter adds one string entry keyed by its key's description. If two processed
        // keys match, or one matches an item key, putString keeps only the later value.
        for (AnalyticsParameter parameter : parameters) {
            bundle.putString(AppUtilsKt.toSafeIdentifier(parameter.getKey().getDescription(), 40), AppUtilsKt.toSafeIdentifier(parameter.getValue(), 40));
        }
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    @Override
    public void setCollectionEnabled(boolean enabled) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
    }

    @Override
    public void logEvent(String category, String action, String label) {
        String eventName = AppUtilsKt.toSafeIdentifier(category + "__" + action, 40);
        // Same event name and item entries as logEventWithParameters, plus one entry that holds
        // the label under the LABEL key's description.
        Bundle data = BundleKt.bundleOf(
                new Pair<>(FirebaseAnalytics.Param.ITEM_CATEGORY, AppUtilsKt.toSafeIdentifier(category, 40)),
                new Pair<>(FirebaseAnalytics.Param.ITEM_NAME, AppUtilsKt.toSafeIdentifier(action, 40)),
                new Pair<>(AppUtilsKt.toSafeIdentifier(AnalyticsParameterKey.LABEL.getDescription(), 40),
                        AppUtilsKt.toSafeIdentifier(label, 40)));

        firebaseAnalytics.logEvent(eventName, data);
    }

    @Override
    public void trackScreen(String screenName) {
        // Nothing to do for this service
    }
}
