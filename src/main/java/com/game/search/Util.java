/*
 * Static helpers for the package: null-safe length, type-checked casts, index-clamped slicing of
 * strings and arrays, array resizing, string and byte conversion, and console reporting. Many
 * methods only forward to a single implementation, and many constants are aliases of a single
 * instance.
 */
package com.game.search;

import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;

/**
 * The runtime helpers of the translated code: array length, checked casts, Monkey-style slices,
 * string arrays, and reporting. ArrayUtil and CharUtil are the same helpers under other names.
 */
abstract class Util {

    /**
     * π/180; each alias below has the same value.
     */
    static final float DEG_TO_RAD = 0.017453292f;
    static final float degToRad = DEG_TO_RAD;
    static final float sineScale = DEG_TO_RAD;
    static final float DEG_SCALE = DEG_TO_RAD;
    /**
     * 180/π, the inverse of DEG_TO_RAD.
     */
    static final float RAD_TO_DEG = 57.29578f;
    static final float radToDeg = RAD_TO_DEG;

    // Empty arrays stand for "none" (no colour override, no table yet); callers test their length.
    static final int[] defaultColors = new int[0];
    /**
     * Every alias here is the same zero-length instance, so a length test reads 0 through any of
     * them.
     */
    static final int[] DEFAULT_COLORS = defaultColors;
    static final int[] buttonSkin = defaultColors;
    static final int[] defaultColor = defaultColors;
    static final int[] emptyIntArray = defaultColors;
    static final int[] textColors = defaultColors;
    static final int[] emptyInts = defaultColors;
    static final int[] EMPTY_INTS = defaultColors;
    static final int[] defaultTable = defaultColors;
    static final float[] defaultMetrics = new float[0];
    static final String[] EMPTY_ARRAY = new String[0];
    static final String[] emptyStrings = EMPTY_ARRAY;
    static final String defaultText = "";
    static final String message = "";

    /** Length of an array or string; 0 for null. */
    static int length(Object array) {
        if (array == null) {
            return 0;
        }
        if (array instanceof String) {
            return ((String) array).length();
        }
        // Array.getLength throws IllegalArgumentException for a non-null object that is neither an
        // array nor a String.
        return Array.getLength(array);
    }

    static int lengthOf(Object array) {
        return length(array);
    }

    /** The object itself when it is an instance of the type, else null. */
    static <T> T cast(Class<T> type, Object o) {
        // isInstance is false for null, so a null input always gives null.
        return type.isInstance(o) ? type.cast(o) : null;
    }

    static <T> T castOrNull(Class<T> type, Object o) {
        return cast(type, o);
    }

    /** Monkey slice bounds: negative counts from the end, then clamped to 0..len. */
    private static int clampIndex(int i, int len) {
        // Worked cases: (-2, 5) gives 3; (-9, 5) gives -4, clamped to 0; (7, 5) gives 5.
        if (i < 0) {
            i += len;
        }
        return i < 0 ? 0 : (i > len ? len : i);
    }

    static String slice(String s, int from, int to) {
        int len = s.length();
        from = clampIndex(from, len);
        to = clampIndex(to, len);
        // When the clamped end does not come after the start, the result is empty, so
        // slice("hello", 3, 1) gives "".
        return to > from ? s.substring(from, to) : "";
    }

    static String sliceFrom(String s, int from) {
        return slice(s, from, s.length());
    }

    static String substring(String s, int from, int to) {
        return slice(s, from, to);
    }

    static String substringFrom(String s, int from) {
        return slice(s, from, s.length());
    }

    /** A slice of an array that keeps its element type. */
    static Object sliceArray(Object[] a, int from, int to) {
        int len = length(a);
        from = clampIndex(from, len);
        to = clampIndex(to, len);
        // Passing from twice yields an empty array; Arrays.copyOfRange keeps the runtime component
        // type.
        return copyRange(a, from, to > from ? to : from);
    }

    /** A new array of the element type with the given length, holding the old elements that fit. */
    static Object resize(Object[] a, int newLength, Class<?> type) {
        // Array.newInstance gives the new array the requested component type; with a null input,
        // every slot stays null.
        Object[] b = (Object[]) Array.newInstance(type, newLength);
        if (a != null) {
            // When newLength is smaller than the old length, the elements past it are dropped.
            System.arraycopy(a, 0, b, 0, Math.min(a.length, newLength));
        }
        return b;
    }

    static Object copyOf(Object[] a, int newLength, Class<?> type) {
        return resize(a, newLength, type);
    }

    /** Resizes a string array; new slots hold "". */
    static String[] resize(String[] a, int newLength) {
        String[] b = newArray(newLength);
        // Unlike the Object[] overload, there is no null check here, so a must not be null.
        System.arraycopy(a, 0, b, 0, Math.min(a.length, newLength));
        return b;
    }

    static Object[] copyRange(Object[] a, int from, int to) {
        // to may pass the end, and the extra slots are filled with null; a from beyond the length,
        // or after to, throws.
        return java.util.Arrays.copyOfRange(a, from, to);
    }

    /** A string array filled with "". */
    static String[] newArray(int n) {
        String[] a = new String[n];
        java.util.Arrays.fill(a, "");
        return a;
    }

    static String[] newStringArray(int n) {
        return newArray(n);
    }

    static String join(String sep, String[] parts) {
        return String.join(sep, parts);
    }

    static String[] split(String s, String sep) {
        // Pattern.quote makes the separator literal, and the limit of -1 keeps trailing empty
        // fields: "a,,b," split on "," gives "a", "", "b", "".
        return s.split(java.util.regex.Pattern.quote(sep), -1);
    }

    static String replace(String s, String find, String with) {
        // String.replace replaces every literal occurrence, without regex.
        return s.replace(find, with);
    }

    /** The UTF-8 bytes of a string as ints 0..255 (Base64 keeps 8 bits of each). */
    static int[] stringToBytes(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        int[] out = new int[b.length];
        for (int i = 0; i < b.length; i++) {
            // The mask turns a signed byte into 0..255: byte -61 becomes 195.
            out[i] = b[i] & 255;
        }
        return out;
    }

    static String bytesToString(int[] a) {
        byte[] b = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            // The cast keeps the low 8 bits, so 195 becomes byte -61 again; this inverts
            // stringToBytes.
            b[i] = (byte) a[i];
        }
        return new String(b, StandardCharsets.UTF_8);
    }

    /** A string made of the character codes. */
    static String toCharString(int[] codes) {
        StringBuilder sb = new StringBuilder(codes.length);
        for (int c : codes) {
            // The char cast keeps only the low 16 bits of each code.
            sb.append((char) c);
        }
        return sb.toString();
    }

    // Reporting helpers log and return; the callers go on with their sentinels.
    static void error(String msg) {
        System.err.println(msg);
    }

    static void log(String msg) {
        System.out.println(msg);
    }

    static void logError(String msg) {
        System.err.println(msg);
    }

    static void print(String msg) {
        System.out.println(msg);
    }

    static void printError(String msg) {
        System.err.println(msg);
    }

    static void fail(String msg) {
        System.err.println(msg);
    }

    /** A fatal error: the program cannot go on. */
    static void raiseError(String msg) {
        // RuntimeException is unchecked, so callers need no throws clause.
        throw new RuntimeException(msg);
    }
}
