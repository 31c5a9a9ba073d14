package chart.bar.view;

import app.util.text.Values;

/**
 * Custom data class used to obtain the click target for the graph.
 */
public final class Segment {
    /** Value in graph for segment. */
    public final float yValue;
    /** Colour of segment. */
    public final int colour;

    public Segment(float yValue, int colour) {
        this.yValue = yValue;
        this.colour = colour;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Segment) {
                Segment other = (Segment) o;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
                if (Float.compare(yValue, other.yValue) == 0 && colour == other.colour) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // floatToIntBits keeps the hash consistent with the Float.compare test in equals.
        return Float.floatToIntBits(yValue) * 31 + colour;
    }

    @Override
    public String toString() {
        return Values.stringbuilder_append_int_str(Values.stringbuilder_of("Segment(yValue=").append(yValue).append(", colour="), colour, ")");
    }
}
