/*
 * Event whose payload and priority must be non-null and whose code() returns null whatever code is
 * passed in.
 */
package transport.event;

import com.google.android.datatransport.Priority;

public final class PayloadEvent<T> extends Event<T> {

    public final T payload;
    public final Priority priority;

    public PayloadEvent(Integer code, T payload, Priority priority){
        // Payload is checked before priority, so when both are null the message names the payload.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        } else {
            this.payload = payload;
            if (priority == null) {
                throw new NullPointerException("Null priority");
            } else {
                this.priority = priority;
            }
        }
    }

    public T payload() {
        return this.payload;
    }

    public Priority priority() {
        return this.priority;
    }

    public String toString() {
        return "Event{code=" + null + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }

    public boolean equals(Object o) {
        //noinspection SimplifiableIfStatement
        if (o == this) {
            return true;
        } else {
            if (o instanceof Event) {
                Event other = (Event)o;
                // Another Event is equal only if its code is null and its payload and priority are
                // equal to these.
                return other.code() != null ? false : (!this.payload.equals(other.payload()) ? false : this.priority.equals(other.priority()));
            } else {
                return false;
            }
        }
    }


    public int hashCode() {
        // Seed already includes the hash of the always-null code.
        int h = 0xd5009d89;
        // Mixes payload then priority with the multiplier 1000003, matching the fields equals
        // compares.
        h ^= this.payload.hashCode();
        h *= 1000003;
        h ^= this.priority.hashCode();
        return h;
    }

    @Override
    public Integer code() {
        // The code constructor argument is not stored; code() always returns null.
        return null;
    }

}
