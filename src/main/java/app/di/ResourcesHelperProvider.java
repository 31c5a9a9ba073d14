package app.di;

import android.content.res.Resources;

import java.util.Objects;

import n.a.a;

import app.display.PropertyLabelFormatter;

public final class ResourcesHelperProvider implements l.b.b {
    public final CoreModule module;
    public final a<Resources> resourcesProvider;

    public ResourcesHelperProvider(CoreModule coreModule, a<Resources> resourcesProvider) {
        this.module = coreModule;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Object get() {
        CoreModule coreModule = this.module;
        Resources resources = this.resourcesProvider.get();
        Objects.requireNonNull(coreModule);
        // Only Resources reach PropertyLabelFormatter. The module is null-checked and otherwise
        // unused, and a new formatter is made per call.
        return new PropertyLabelFormatter(resources);
    }
}
