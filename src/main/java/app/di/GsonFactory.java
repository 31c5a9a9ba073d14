package app.di;

import dagger.internal.Factory;
import android.net.Uri;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import k.e.e.a;

import app.core.constants.GsonDateAdapter;
import app.core.constants.GsonUriAdapter;

/**
 * Provides the Gson client with the date and URI adapters registered.
 */
public final class GsonFactory implements Factory {
    public final ApplicationModule module;

    public GsonFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        k.e.e.k_2 gsonBuilder = new k.e.e.k_2();
        gsonBuilder.a(Date.class, new GsonDateAdapter());
        gsonBuilder.a(Uri.class, new GsonUriAdapter());
        int size = gsonBuilder.e.size();
        // Leaves room for the three date entries added below; e.g. 2 registered and 0 hierarchy
        // entries give capacity 5.
        int capacity = gsonBuilder.f.size() + size + 3;
        ArrayList factories = new ArrayList<>(capacity);
        factories.addAll(gsonBuilder.e);
        // Registered entries go in reversed, then the hierarchy entries reversed, then the date
        // entries.
        Collections.reverse(factories);
        List hierarchyFactories = gsonBuilder.f;
        // Copying before reversing keeps the builder's hierarchy list in its original order for
        // the constructor below.
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        factories.addAll(reversedHierarchyFactories);
        int dateStyle = gsonBuilder.g;
        int timeStyle = gsonBuilder.h;
        // The three date entries are added only when neither style equals 2; otherwise none of
        // them are added.
        if (dateStyle != 2 && timeStyle != 2) {
            a dateAdapter = new a(Date.class, dateStyle, timeStyle);
            a timestampAdapter = new a(Timestamp.class, dateStyle, timeStyle);
            a sqlDateAdapter = new a(java.sql.Date.class, dateStyle, timeStyle);
            k.e.e.w_2<Class> classAdapter = k.e.e.z.w.o_2.a_4;
            factories.add(new k.e.e.z.w.q_2(Date.class, dateAdapter));
            factories.add(new k.e.e.z.w.q_2(Timestamp.class, timestampAdapter));
            factories.add(new k.e.e.z.w.q_2(java.sql.Date.class, sqlDateAdapter));
        }
        // Receives the builder's own lists unreversed, plus the combined and reordered factories
        // list.
        return new k.e.e.j_2(gsonBuilder.a_4, gsonBuilder.c, gsonBuilder.d, false, false, false, gsonBuilder.i,
                false, false, false, gsonBuilder.b, null, gsonBuilder.g, gsonBuilder.h,
                gsonBuilder.e, gsonBuilder.f, factories);
    }
}
