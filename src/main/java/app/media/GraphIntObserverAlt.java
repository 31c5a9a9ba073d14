/*
 * A Kotlin observable-property delegate for an int value that asks the given static graph to
 * refresh its data after each assignment.
 */
package app.media;

import com.cynelin.android.graph.StaticGraph;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class GraphIntObserverAlt extends ObservableProperty {
    // Refreshes the graph whenever the observed int value changes.
    public final Object owner;

    public GraphIntObserverAlt(Object owner, Object initialValue, StaticGraph graph) {
        super(initialValue);
        this.owner = owner;
        this.graph = graph;
    }

    /**
     * ObservableProperty invokes this once the new value is stored, with no equality check, so
     * repeated equal sets still refresh the graph.
     */
    @Override protected void afterChange(KProperty property, Object oldValue, Object newValue) {
        ((Number) newValue).intValue();
        ((Number) oldValue).intValue();
        graph.onDataSetChanged();
    }
    public final StaticGraph graph;
}
