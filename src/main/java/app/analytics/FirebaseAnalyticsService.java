package app.analytics;

import android.content.Context;
import android.os.Bundle;

import app.analytics.AppUtilsKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import j.i.b.f;

import java.util.Objects;

import k.e.a.c.g.g.i_2;
import k.e.a.c.h.a.c6;
import k.e.a.c.h.a.s6;

import kotlin.Pair;

import nz.co.alvorio.android.model.analytics.AnalyticsParameter;
import nz.co.alvorio.android.model.analytics.AnalyticsParameterKey;

/**
 * Sends events to Firebase Analytics. trackScreen hands the value to the SDK as an id, and
 * setUserId does nothing.
 */
public final class FirebaseAnalyticsService implements DefaultAnalyticsService {

    public final FirebaseAnalytics firebaseAnalytics;

    public final Context context;

    public FirebaseAnalyticsService(Context context) {
        this.context = context;
        FirebaseAnalytics firebaseInstance = FirebaseAnalytics.getInstance(this.context);
        this.firebaseAnalytics = firebaseInstance;
        k.e.c.c.e(context);
    }

    @Override
    public void trackScreen(String uuid) {
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        // Hands the id to the SDK, either through its client executor or directly as the "_id" property
        if (analytics.c_3) {
            k.e.a.c.g.g.c client = analytics.b;
            // Throws if the flag is set but the client is null, rather than failing later on its
            // executor.
            Objects.requireNonNull(client);
            k.e.a.c.g.g.g setIdTask = new k.e.a.c.g.g.g(client, uuid);
            client.c_3.execute(setIdTask);
        } else {
            analytics.a.t().F("app", "_id", uuid, true);
        }
    }

    @Override
    public void logEventWithParameters(String category, String action, AnalyticsParameter[] parameters) {
        // Event name joins category and action with a double underscore, e.g. "Login" and "Tap"
        // give "Login__Tap" before toSafeIdentifier converts it.
        String eventName = AppUtilsKt.toSafeIdentifier(category + "__" + action, 40);

        Bundle bundle = new Bundle();
        // Category and action also go into the bundle separately, as item category and item name.
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, AppUtilsKt.toSafeIdentifier(category, 40));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, AppUtilsKt.toSafeIdentifier(action, 40));

        // Parameters must not be null. An empty array logs only the two item fields.
        for (AnalyticsParameter parameter : parameters) {
            // If two keys come out of toSafeIdentifier the same, the later value replaces the
            // earlier one in the bundle.
            bundle.putString(AppUtilsKt.toSafeIdentifier(parameter.getKey().getDescription(), 40), AppUtilsKt.toSafeIdentifier(parameter.getValue(), 40));
        }
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    @Override
    public void setCollectionEnabled(boolean enabled) {
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        // Hands the flag to the SDK, either through its client executor or through its scheduler
        if (analytics.c_3) {
            k.e.a.c.g.g.c client = analytics.b;
            // Throws if the flag is set but the client is null, rather than failing later on its
            // executor.
            Objects.requireNonNull(client);
            i_2 enableTask = new i_2(client, enabled);
            client.c_3.execute(enableTask);
        } else {
            c6 delegate = analytics.a.t();
            delegate.u();
            Objects.requireNonNull(delegate.a_4);
            delegate.i().v(new s6(delegate, enabled));
        }
    }

    @Override
    public void logEvent(String category, String action, String label) {
        String eventName = AppUtilsKt.toSafeIdentifier(category + "__" + action, 40);
        // Same event name and item fields as logEventWithParameters, plus the label under the
        // LABEL key's description.
        Bundle data = f.d(
                new Pair<>(FirebaseAnalytics.Param.ITEM_CATEGORY, AppUtilsKt.toSafeIdentifier(category, 40)),
                new Pair<>(FirebaseAnalytics.Param.ITEM_NAME, AppUtilsKt.toSafeIdentifier(action, 40)),
                new Pair<>(AppUtilsKt.toSafeIdentifier(AnalyticsParameterKey.LABEL.getDescription(), 40),
                        AppUtilsKt.toSafeIdentifier(label, 40)));

        firebaseAnalytics.logEvent(eventName, data);
    }

    @Override
    public void setUserId(String screenName) {
        // Nothing to do for this service
    }
}
