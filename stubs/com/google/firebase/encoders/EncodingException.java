// Stand-in for a Firebase encoders internal used only by dead decompiled code (no registry serves it).
package com.google.firebase.encoders;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
