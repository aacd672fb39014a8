// Stand-in for ML Kit's image input (com.google.mlkit.vision.common.InputImage): an image file on
// this machine, handed as is to the text recognizer.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class InputImage {
    private final File file;

    private InputImage(File file) {
        this.file = file;
    }

    /**
     * Throws IOException, as ML Kit does, when the image cannot be read.
     */
    public static InputImage fromFilePath(Context context, Uri imageUri) throws IOException {
        // Context is ignored; ML Kit reads the URI through it.
        String path = imageUri.getPath();
        if (path == null || !new File(path).canRead()) {
            throw new IOException("cannot read image " + imageUri);
        }
        return new InputImage(new File(path));
    }

    public File getFile() {
        return file;
    }
}
