/*
 * Wraps one JSON scalar value: a number, a string or a boolean, with a char stored as a
 * one-character string. Each constructor passes its argument through setValue, which rejects any
 * other type with IllegalArgumentException. The getAs methods convert between the three forms, and
 * strings become numbers lazily. equals and hashCode compare by value across numeric types, so
 * Integer 1 and Long 1 are equal.
 */
package json.adapters;

import java.math.BigInteger;

import com.google.gson.internal.LazilyParsedNumber;

public final class JsonPrimitive extends JsonElement {

    /**
     * setValue searches this list for values that are neither Number nor String, using
     * isAssignableFrom.
     */
    public static final Class<?>[] PRIMITIVE_TYPES = {Integer.TYPE, Long.TYPE, Short.TYPE, Float.TYPE, Double.TYPE, Byte.TYPE, Boolean.TYPE, Character.TYPE, Integer.class, Long.class, Short.class, Float.class, Double.class, Byte.class, Boolean.class, Character.class};
    /**
     * Public and mutable. equals and hashCode read it on every call, so changing it changes both
     * results.
     */
    public Object value;

    public JsonPrimitive(Boolean bool) {
        setValue(bool);
    }

    public JsonPrimitive(Number number) {
        setValue(number);
    }

    public JsonPrimitive(String str) {
        setValue(str);
    }

    /**
     * Only BigInteger, Long, Integer, Short and Byte count as integral. A Double 1.0, a
     * LazilyParsedNumber or the string "1" do not.
     */
    public static boolean isIntegral(JsonPrimitive jsonPrimitive) {
        Object obj = jsonPrimitive.value;
        if (!(obj instanceof Number)) {
            return false;
        }
        Number number = (Number) obj;
        return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
    }

    public Number getAsNumber() {
        Object obj = this.value;
        // A String value is wrapped in a LazilyParsedNumber, which parses only when a numeric
        // method is called. A Boolean value fails the cast with ClassCastException.
        return obj instanceof String ? new LazilyParsedNumber((String) obj) : (Number) obj;
    }

    public String getAsString() {
        Object obj = this.value;
        if (obj instanceof Number) {
            return getAsNumber().toString();
        }
        if (obj instanceof Boolean) {
            return ((Boolean) obj).toString();
        }
        return (String) obj;
    }

    public boolean getAsBoolean() {
        Object obj = this.value;
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue();
        }
        // parseBoolean gives true only for "true", ignoring case. So the string "1" or the number
        // 1 both give false.
        return Boolean.parseBoolean(getAsString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class<?> cls = obj.getClass();
        // Requires exactly this class. Subclasses, or other JsonElement kinds holding the same
        // value, are not equal.
        if (JsonPrimitive.class != cls) {
            return false;
        }
        JsonPrimitive primitive = (JsonPrimitive) obj;
        if (this.value == null) {
            if (primitive.value != null) {
                return false;
            }
            return true;
        } else if (isIntegral(this) && isIntegral(primitive)) {
            // Two integral numbers compare as longs. For example, Integer 5 and Long 5 are equal.
            if (getAsNumber().longValue() != primitive.getAsNumber().longValue()) {
                return false;
            }
            return true;
        } else if (!(this.value instanceof Number) || !(primitive.value instanceof Number)) {
            // If either side is not a Number, Object.equals decides. So the string "1" and Integer
            // 1 are not equal.
            return this.value.equals(primitive.value);
        } else {
            // Mixed or floating numbers compare as doubles. Integer 1 equals Double 1.0, and two
            // NaN values are treated as equal here, unlike the == operator.
            double doubleValue = getAsNumber().doubleValue();
            double doubleValue2 = primitive.getAsNumber().doubleValue();
            if (doubleValue != doubleValue2 && (!Double.isNaN(doubleValue) || !Double.isNaN(doubleValue2))) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        long doubleToLongBits;
        if (this.value == null) {
            return 31;
        }
        if (isIntegral(this)) {
            doubleToLongBits = getAsNumber().longValue();
        } else {
            Object obj = this.value;
            if (!(obj instanceof Number)) {
                return obj.hashCode();
            }
            doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
        }
        // Folds the 64-bit value into 32 bits by XOR of its high and low halves. A long of 1
        // hashes to 1.
        return (int) ((doubleToLongBits >>> 32) ^ doubleToLongBits);
    }

    public void setValue(Object obj) {
        boolean primitiveOrString;
        if (obj instanceof Character) {
            // A Character is kept as a String, so 'a' is stored as "a" and later reads back
            // through getAsString.
            this.value = String.valueOf(((Character) obj).charValue());
            return;
        }
        // Only numbers, strings and the listed primitive and wrapper types pass the check.
        boolean valid = true;
        if (!(obj instanceof Number)) {
            if (!(obj instanceof String)) {
                Class<?> cls = obj.getClass();
                // The linear scan stops at the first type assignable from the value's class.
                // Boolean objects match here, while any other class runs to the end and leaves the
                // flag false.
                Class[] types = PRIMITIVE_TYPES;
                int length = types.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        primitiveOrString = false;
                        break;
                    } else if (types[i].isAssignableFrom(cls)) {
                        primitiveOrString = true;
                        break;
                    } else {
                        i++;
                    }
                }
            } else {
                primitiveOrString = true;
            }
            if (!primitiveOrString) {
                valid = false;
            }
        }
        // Throws IllegalArgumentException when valid is false. The value is assigned only after
        // this check passes, so a rejected argument leaves the old value in place.
        com.google.gson.internal.$Gson$Preconditions.checkArgument(valid);
        this.value = obj;
    }
}
