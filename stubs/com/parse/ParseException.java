// Stand-in for the Parse Android SDK error (com.parse.ParseException).
package com.parse;

public class ParseException extends Exception {
    public ParseException(Throwable cause) {
        super(cause);
    }
}
