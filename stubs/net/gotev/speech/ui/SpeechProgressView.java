// Stand-in for the gotev speech library's listening indicator (net.gotev.speech.ui.SpeechProgressView):
// a row of bars, one per colour, whose height follows the microphone level.
package net.gotev.speech.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SpeechProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = {Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY};
    private float level;

    public SpeechProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors.clone();
        invalidate();
    }

    /** Takes the recognizer's sound level in dB (about -2 to 10). */
    public void onRmsChanged(float rmsdB) {
        level = Math.max(0f, Math.min(1f, (rmsdB + 2f) / 12f));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = colors.length;
        if (count == 0 || getWidth() == 0) {
            return;
        }
        float slot = getWidth() / (float) count;
        float barWidth = slot / 2f;
        for (int i = 0; i < count; i++) {
            // Middle bars rise higher than the outer ones.
            float weight = 1f - Math.abs(i - (count - 1) / 2f) / count;
            float barHeight = getHeight() * (0.2f + 0.8f * level * weight);
            float left = i * slot + (slot - barWidth) / 2f;
            float top = (getHeight() - barHeight) / 2f;
            paint.setColor(colors[i]);
            canvas.drawRoundRect(left, top, left + barWidth, top + barHeight, barWidth / 2f, barWidth / 2f, paint);
        }
    }
}
