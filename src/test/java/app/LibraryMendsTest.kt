/*
 * Checks bundled PDF text extraction, dash pattern offsets, text blocks and immutable key sets by
 * building small inputs by hand and asserting exact results.
 */
package app

import app.barcode.ImmutableKeySet
import app.barcode.ImmutableList
import app.barcode.ImmutableMap
import app.barcode.LegacyText
import app.pdf.text.GraphicsState
import app.pdf.text.Matrix3
import app.pdf.text.PathOffset
import app.pdf.text.TextExtractor
import app.text.TextBlock
import com.itextpdf.text.pdf.PdfArray
import com.itextpdf.text.pdf.parser.TextRenderInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** Faults in library folders the app does not call. */
class LibraryMendsTest {

    @Test
    fun textInTwoFontSizesStaysOnOneLine() {
        // Each chunk gets a pure translation matrix at baseline y 700, so only x and font size
        // differ between chunks.
        fun chunk(text: String, size: Float, x: Float) = TextRenderInfo().apply {
            this.text = text
            textToUserSpaceTransformMatrix = Matrix3(1f, 0f, 0f, 1f, x, 700f)
            gs = GraphicsState().apply { fontSize = size }
        }
        val extractor = TextExtractor()
        extractor.renderText(chunk("Big ", 20f, 0f))
        extractor.renderText(chunk("small", 10f, 50f))
        // The chunks share a baseline while their sizes differ, yet they join on one line; the
        // first chunk's trailing space is the only separator in the expected text.
        assertEquals("Big small", extractor.buildText())
    }

    @Test
    fun dashOffsetEndingInsideLastSegment() {
        fun number(v: Double) = PdfArray(null).apply { value = v }
        val pattern = PdfArray(null).apply { items += listOf(number(2.0), number(3.0)) }
        // Pattern 2 on, 3 off with offset 4: segment 0 covers 0 to 2 and segment 1 covers 2 to 5,
        // so 4 falls in segment 1.
        assertEquals(1, PathOffset(pattern, 4f).segmentIndex)
    }

    @Test
    fun textBlockKeepsItsLines() {
        assertEquals(listOf("a", "b"), TextBlock("ab", listOf("a", "b")).lines)
        val legacy = LegacyText().apply { text = "c"; lines = listOf("c") }
        // Built from the legacy form with a null second argument, the block takes its lines from
        // the legacy object.
        assertEquals(listOf("c"), TextBlock(legacy, null).lines)
    }

    @Test
    fun keySetCopiesAtTheGivenOffset() {
        val map = object : ImmutableMap() {
            override fun get(key: Any?) = if (key == "k") "v" else null
            override fun size() = 1
        }
        val keys = object : ImmutableList() {
            override fun get(index: Int): Any = "k"
            override val size get() = 1
        }
        val target = arrayOf<Any?>("x", "y", null)
        // Copying at offset 2 into three slots writes the one key into the last slot, leaves the
        // first two untouched and returns 3, the offset plus one key.
        assertEquals(3, ImmutableKeySet(map, keys).copyInto(target, 2))
        assertArrayEquals(arrayOf<Any?>("x", "y", "k"), target)
    }
}
