package q.a.a.a.v.solar;

import nz.co.alvorio.android.model.Property;

public final class PropertyToObservableMapper<T, R> implements v.p.c {
    public static final PropertyToObservableMapper instance = new PropertyToObservableMapper<>();

    @Override
    public Object call(Object o) {
        Property property = (Property) o;
        // A null property is never passed downstream. It becomes a RuntimeException with the
        // message "Selected property unavailable."
        if (property != null) {
            return new v.q.d.i_2<>(property);
        }
        return new v.f<>(new v.i_2(new RuntimeException("Selected property unavailable.")));
    }
}
