/*
 * Dagger factory that fetches a JalneTiaStatisticsViewModel through the AndroidX
 * ViewModelProvider, using the activity held by HomeActivityModule, that activity's ViewModelStore
 * and its default factory. It builds a key with the same prefix ViewModelProvider uses for
 * class-only lookups, so the stored entry is the one such lookups reach.
 */
package app.di;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.Objects;

import app.jalnetia.JalneTiaStatisticsViewModel;
import app.util.text.Values;

import dagger.internal.Factory;

/**
 * Returns the JalneTiaStatisticsViewModel held in the activity's store, so repeated injections
 * in one activity share a single instance.
 */
public final class MainViewModelFactory implements Factory {
    public final HomeActivityModule activityModule;

    public MainViewModelFactory(HomeActivityModule activityModule) {
        this.activityModule = activityModule;
    }

    @Override
    public Object get() {
        // The activity must be non-null; the store and factory calls below dereference it.
        ComponentActivity componentActivity = activityModule.activity;
        ViewModelStore store = componentActivity.getViewModelStore();
        ViewModelProvider.Factory factory = componentActivity.getDefaultViewModelProviderFactory();
        String canonicalName = JalneTiaStatisticsViewModel.class.getCanonicalName();
        // getCanonicalName is null for local and anonymous classes, which ViewModelProvider also
        // rejects.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<JalneTiaStatisticsViewModel> modelClass = JalneTiaStatisticsViewModel.class;
        // Joins the fixed default-key prefix with the canonical name through Values.str_add_str.
        String key = Values.str_add_str("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        // Reuses the view model kept in the activity's store, else creates one and stores it
        ViewModel viewModel = new ViewModelProvider(store, factory).get(key, modelClass);
        JalneTiaStatisticsViewModel jalneTiaStatisticsView = (JalneTiaStatisticsViewModel) viewModel;
        // A wrong type would already have thrown ClassCastException at the cast; this check
        // supplies Dagger's non-null message.
        Objects.requireNonNull(jalneTiaStatisticsView, "Cannot return null from a non-@Nullable @Provides method");
        return jalneTiaStatisticsView;
    }
}
