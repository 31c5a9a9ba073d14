/*
 * Abstract event holding an integer code, a payload and a transport priority.
 */
package transport.event;

import com.google.android.datatransport.Priority;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Event<T> {

    public abstract Integer code();

    public abstract T payload();

    public abstract Priority priority();

}
