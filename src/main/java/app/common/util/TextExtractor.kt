package app.common.util

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import java.io.File

object TextExtractor {

    /**
     * Runs ML Kit recognition on the image file; trial 0 allows one retry, any other value returns
     * the first result.
     */
    suspend fun recognizeText(context: Context, imagePath: String, trial: Int): String? {
        var recognizedText: String? = null
        try {
            val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            val imageUri = Uri.fromFile(File(imagePath))
            val inputImage = InputImage.fromFilePath(context, imageUri)
            val result = recognizer.process(inputImage)
            result.addOnFailureListener { e: Exception ->
                e.printStackTrace()
            }
            // Blocks the calling thread until the task completes and reads its text here: a success
            // listener would only run later, on the main thread.
            recognizedText = Tasks.await(result).text
        } catch (e: Exception) {
            // an unreadable file, or a failed recognition task
            e.printStackTrace()
        }
        // An empty first result gets one more attempt; an empty second one gives null
        return if (trial == 0 && recognizedText.isNullOrEmpty()) {
            recognizeText(context, imagePath, 1)
        } else {
            recognizedText?.ifEmpty { null }
        }
    }


    /**
     * Joins the trimmed text of every page, each on its own line; page numbers passed to the
     * extractor start at 1. Trial 0 allows one retry; null when no text could be read.
     */
    suspend fun extractPdfText(pdfPath: String, trial: Int = 0): String? {
        var textFromPdf: String? = null
        try {
             val reader = PdfReader(pdfPath)
             val n: Int = reader.numberOfPages
             var pagesText = ""
             for (i in 0 until n) {
                 val pdfText: String = PdfTextExtractor(reader).getTextFromPage(i + 1).trim { it <= ' ' }
                 pagesText = pagesText + pdfText + "\n"
             }
             textFromPdf = pagesText
             reader.close()
        }catch (e: Exception){
            Log.i("--------------", "$e")
        }

        // A null or blank first result makes one more call with the same path.
        return if (textFromPdf == null || textFromPdf.trim().replace("\n", "").isEmpty()) {
            if (trial == 0) extractPdfText(pdfPath, 1) else null
        } else {
            textFromPdf
        }

    }
}
