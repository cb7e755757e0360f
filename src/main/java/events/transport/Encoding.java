/*
 * Value type naming an encoding by a non-null string. Instances made through of compare, hash and
 * print by that name alone, so two Encodings with the same name are interchangeable.
 */
package events.transport;

import java.util.Objects;

public final class Encoding {

    private final String name;

    private Encoding(String name) {
        this.name = Objects.requireNonNull(name, "name is null");
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Encoding) {
            Encoding that = (Encoding) o;
            return this.name.equals(that.getName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Applies the multiply-by-1000003-then-XOR scheme to the single name field, matching
        // equals, which compares only name.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= name.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "Encoding{"
                + "name=\"" + name + "\""
                + "}";
    }
}
