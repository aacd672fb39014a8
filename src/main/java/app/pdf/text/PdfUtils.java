/*
 * Independent static helpers. They append values to an Appendable, compare and bounds-check byte
 * ranges, wrap and unwrap Kotlin Result failures, flatten PDF content objects to bytes, box
 * primitive classes, format a byte as two hex characters and size hash-map capacities. The only
 * method that relies on another is throwOnFailure, which uses rethrow to throw checked exceptions
 * without declaring them.
 */
package app.pdf.text;

import kotlin.jvm.internal.Intrinsics;
import com.itextpdf.text.pdf.PRIndirectReference;
import com.itextpdf.text.pdf.PRStream;
import com.itextpdf.text.pdf.PdfArray;
import com.itextpdf.text.pdf.PdfObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.ListIterator;
import java.util.Map;

public class PdfUtils {

    /**
     * A non-null transform takes priority over every type check. A null element with no transform
     * goes to append(CharSequence), which appends "null" under the Appendable contract. A
     * Character is appended through append(char) rather than being converted to a string.
     */
    public static final <T> void appendTo(
        Appendable appendable,
        T element,
        kotlin.jvm.functions.Function1<? super T, ? extends CharSequence> transform) throws IOException {
        if (transform != null) {
            appendable.append(transform.invoke(element));
        } else if (element == null) {
            appendable.append(null);
        } else if (element instanceof CharSequence) {
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            appendable.append(((Character) element).charValue());
        } else {
            appendable.append(String.valueOf(element));
        }
    }

    /**
     * Compares byteCount bytes starting at aOffset and bOffset. A byteCount of zero or less
     * returns true, and no bounds are checked beforehand, so an out-of-range offset throws
     * ArrayIndexOutOfBoundsException partway through.
     */
    public static final boolean regionMatches(
        byte[] a,
        int aOffset,
        byte[] b,
        int bOffset,
        int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * OR-ing the two values is negative when either is negative, so one comparison tests both
     * signs. Comparing size - offset with byteCount cannot overflow once offset lies in [0, size].
     * Example: size 10, offset 8, byteCount 3 throws because 2 < 3.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((byteCount | offset) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Returns the Failure wrapper as a plain Object; this boxed form is what throwOnFailure looks
     * for.
     */
    public static final Object failure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new kotlin.Result.Failure(exception);
    }

    /**
     * Flattens a content object to bytes by branching on its type code. An array recurses into
     * each element, a stream is resolved to a PRStream and read through PdfReader.getStreamBytes,
     * and an indirect reference is dereferenced and recursed. Any other type throws
     * IllegalStateException.
     */
    public static byte[] contentBytes(PdfObject contentObject) throws IOException {
        byte[] result;
        switch (contentObject.type) {
            case 5:
                ByteArrayOutputStream outBuf = new ByteArrayOutputStream();
                ListIterator<PdfObject> iterator = ((PdfArray) contentObject).listIterator();

                while (iterator.hasNext()) {
                    PdfObject pdfObject = iterator.next();
                    outBuf.write(contentBytes(pdfObject));
                    // Writes one space byte after every element, including the last. This keeps
                    // the bytes of adjacent parts from running together, so an array of n parts
                    // gains n extra bytes.
                    outBuf.write(32);
                }

                result = outBuf.toByteArray();
                break;
            case 7:
                PRStream stm = (PRStream) com.itextpdf.text.pdf.PdfReader.getPdfObjectRelease(contentObject);
                result = com.itextpdf.text.pdf.PdfReader.getStreamBytes(stm);
                break;
            case 10:
                result = contentBytes(com.itextpdf.text.pdf.PdfReader.getPdfObjectRelease((PRIndirectReference) contentObject));
                break;
            default:
                throw new IllegalStateException("Unable to handle Content of type " + contentObject.getClass());
        }

        return result;
    }

    /**
     * Returns the Java class behind a KClass. Each of the nine primitive types, void included, is
     * replaced by its wrapper class; non-primitive classes pass through unchanged.
     */
    public static final <T> Class<T> reifiedClass(kotlin.reflect.KClass<T> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Class javaClass = ((kotlin.jvm.internal.ClassBasedDeclarationContainer) kClass).getJClass();
        if (javaClass.isPrimitive()) {
            switch (javaClass.getName()) {
                case "double":
                    javaClass = Double.class;
                    break;
                case "int":
                    javaClass = Integer.class;
                    break;
                case "byte":
                    javaClass = Byte.class;
                    break;
                case "char":
                    javaClass = Character.class;
                    break;
                case "long":
                    javaClass = Long.class;
                    break;
                case "void":
                    javaClass = Void.class;
                    break;
                case "boolean":
                    javaClass = Boolean.class;
                    break;
                case "float":
                    javaClass = Float.class;
                    break;
                case "short":
                    javaClass = Short.class;
                    break;
            }
        }

        return javaClass;
    }

    /**
     * Does nothing for any value that is not a Result.Failure. For a failure it throws the stored
     * exception unchanged, checked exceptions included.
     */
    public static final void throwOnFailure(Object value) {
        try {
            if (value instanceof kotlin.Result.Failure) {
                throw ((kotlin.Result.Failure) value).exception;
            }
        } catch (Throwable thrown) {
            // rethrow never returns. Its RuntimeException return type only allows the call to sit
            // after throw here, and the throwable that escapes is the original one.
            throw rethrow(thrown);
        }
    }

    /**
     * Writes the high nibble first. Masking with 15 after the shift discards sign-extended bits,
     * so byte -1 gives index 15 for both characters.
     */
    public static final String toHexByte(byte b) {
        char[] hex = new char[2];
        hex[0] = HexDigits.CHARS[b >> 4 & 15];
        hex[1] = HexDigits.CHARS[b & 15];
        return new String(hex);
    }

    public static final <K, V> Map<K, V> firstEntryAsMap(Map<? extends K, ? extends V> map) {
        // Return the first entry as a one element immutable map
        Map.Entry<? extends K, ? extends V> entry = map.entrySet().iterator().next();
        Map<K, V> result = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(result, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return result;
    }

    /**
     * Capacity that holds the given count at a 0.75 load factor
     */
    public static final int growCapacity(int size) {
        // Negative sizes are returned unchanged, and sizes 0 to 2 get one extra slot. Up to 2^30
        // the result is size / 0.75 + 1, truncated, so 12 becomes 17. Anything larger is capped at
        // Integer.MAX_VALUE.
        if (size >= 0) {
            if (size < 3) {
                size = size + 1;
            } else if (size < 1073741824) {
                size = (int) (size / .75F + 1.0F);
            } else {
                size = Integer.MAX_VALUE;
            }
        }
        return size;
    }

    /**
     * T is inferred at the call site and the cast is erased, so the throwable passes through
     * unchecked; the compiler does not require checked exceptions to be declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
