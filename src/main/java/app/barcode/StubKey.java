/*
 * Key type whose equals and hashCode both throw when called.
 */
package app.barcode;

public final class StubKey {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
