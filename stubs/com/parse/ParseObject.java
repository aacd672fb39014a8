// Stand-in for the Parse Android SDK object (com.parse.ParseObject): one row of the lesson data
// file, read field by field.
package com.parse;

import java.util.Map;

public class ParseObject {
    private final Map<String, Object> fields;

    ParseObject(Map<String, Object> fields) {
        this.fields = fields;
    }

    /**
     * The field as text, or null when the row has no such text field.
     */
    public String getString(String key) {
        Object value = fields.get(key);
        return value instanceof String ? (String) value : null;
    }
}
