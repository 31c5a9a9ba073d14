/*
 * Wraps a non-null encoding name; equality, the hash and the text form all depend only on that
 * name.
 */
package transport.event;

import app.util.text.Values;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        // Rejecting null here lets equals and hashCode call name methods without checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        } else {
            this.name = name;
        }
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Encoding)) {
            return false;
        } else {
            Encoding that = (Encoding)o;
            return this.name.equals(that.name);
        }
    }

    public int hashCode() {
        // XORing the name's hash with 1000003 keeps equal names at equal hashes.
        int h = 1000003;
        h ^= this.name.hashCode();
        return h;
    }

    public String toString() {
        return Values.stringbuilder_combine5(Values.stringbuilder_of("Encoding{name=\""), this.name, "\"}");
    }
}
