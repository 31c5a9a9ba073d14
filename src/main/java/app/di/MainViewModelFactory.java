package app.di;

import androidx.activity.ComponentActivity;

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
        ComponentActivity componentActivity = activityModule.activity;
        j.q.c0 store = componentActivity.S2();
        j.q.y factory = componentActivity.v1();
        String canonicalName = JalneTiaStatisticsViewModel.class.getCanonicalName();
        // Without a canonical name the class cannot form a store key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<JalneTiaStatisticsViewModel> modelClass = JalneTiaStatisticsViewModel.class;
        // The key uses the default format, so a standard provider lookup for this class finds the
        // same instance.
        String key = Values.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        // Reuses the view model kept in the activity's store, else creates one and stores it
        j.q.w_2 viewModel = store.a.get(key);
        if (modelClass.isInstance(viewModel)) {
            if (factory instanceof j.q.b0) {
                ((j.q.b0) factory).b(viewModel);
            }
        } else {
            viewModel = factory instanceof j.q.z ? ((j.q.z) factory).c(key, JalneTiaStatisticsViewModel.class) : factory.a(JalneTiaStatisticsViewModel.class);
            // Storing under an existing key displaces the old view model, which gets a() called on
            // it.
            j.q.w_2 previousViewModel = store.a.put(key, viewModel);
            if (previousViewModel != null) {
                previousViewModel.a();
            }
        }
        JalneTiaStatisticsViewModel jalneTiaStatisticsView = (JalneTiaStatisticsViewModel) viewModel;
        Objects.requireNonNull(jalneTiaStatisticsView, "Cannot return null from a non-@Nullable @Provides method");
        return jalneTiaStatisticsView;
    }
}
