/*
 * Holds one int constant, zero, which the compiler inlines wherever it is read.
 */
package resources;

public final class DefaultIds {
    public static final int DEFAULT_ID = 0x00000000;
}
