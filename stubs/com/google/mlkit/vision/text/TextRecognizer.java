// Stand-in for ML Kit's text recognizer (com.google.mlkit.vision.text.TextRecognizer): the image
// is read by Debian's tesseract OCR command (`tesseract <file> stdout`, package tesseract-ocr) on a
// background thread, and the returned play-services Task completes with its text.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class TextRecognizer {
    /**
     * Only the Latin script is read, as with ML Kit's DEFAULT_OPTIONS.
     */
    TextRecognizer(TextRecognizerOptions options) {
    }

    public Task<Text> process(InputImage image) {
        TaskCompletionSource<Text> completion = new TaskCompletionSource<>();
        Thread worker = new Thread(() -> {
            try {
                completion.setResult(new Text(recognize(image)));
            } catch (IOException | InterruptedException e) {
                completion.setException(e);
            }
        }, "TextRecognizer");
        worker.setDaemon(true);
        worker.start();
        return completion.getTask();
    }

    private static String recognize(InputImage image) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("tesseract", image.getFile().getPath(), "stdout")
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            in.transferTo(out);
        }
        if (process.waitFor() != 0) {
            throw new IOException("tesseract could not read " + image.getFile());
        }
        // tesseract ends each page with a form feed; blank lines between paragraphs are kept.
        return out.toString(StandardCharsets.UTF_8).replace("\f", "").trim();
    }
}
