/*
 * Draws left-aligned y-axis labels at the axis x offset. Each label has a short tick line ending
 * at labelWidth or at the offset, whichever is smaller. A fixed "kWh" caption is drawn at the top
 * of the canvas. Grid lines skip the first position and are drawn one path each, clipped to the
 * grid rectangle.
 */
package app.jalnetia;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class UnitYAxisRenderer extends YAxisRenderer {
    /**
     * Created on the first label that is drawn, using lineColor and lineWidth, then reused for
     * later ticks and frames.
     */
    public Paint limitLinePaint;

    public final float lineWidth;
    public final float labelWidth;
    public final int lineColor;

    public UnitYAxisRenderer(ViewPortHandler viewPortHandler,
                             YAxis yAxis, Transformer trans,
                             float lineWidth,
                             float labelWidth,
                             int lineColor) {
        super(viewPortHandler, yAxis, trans);
        this.lineWidth = lineWidth;
        this.labelWidth = labelWidth;
        this.lineColor = lineColor;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        // Interleaved x,y pairs, so the y of entry i is at index 2i+1.
        float[] positions = getTransformedPositions();
        mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        mAxisLabelPaint.setColor(mYAxis.getTextColor());

        int fontHeight = Utils.calcTextHeight(mAxisLabelPaint, "A");
        // Example: font height 30 and y offset 0 give an offset of 12. A position of y = 100 then
        // becomes a baseline of 112, and the tick sits at 112 - 15 = 97, since fontHeight / 2 uses
        // integer division.
        float offset = mYAxis.getYOffset() + fontHeight / 2.5f;
        float xOffset = mYAxis.getXOffset();

        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);

        // Skip the bottom label unless drawing it is enabled.
        int first = !mYAxis.isDrawBottomYLabelEntryEnabled() ? 1 : 0;

        // Skip the top label unless drawing it is enabled.
        int last = mYAxis.isDrawTopYLabelEntryEnabled()
                ? mYAxis.mEntryCount
                : (mYAxis.mEntryCount - 1);

        // Example with 5 entries, the bottom label disabled and the top label enabled: i runs from
        // 1 to 4.
        for (int i = first; i < last; i++) {
            String label = mYAxis.getFormattedLabel(i);
            // An empty label skips both its tick and its text.
            if (label.isEmpty()) {
                continue;
            }
            float y = positions[i * 2 + 1] + offset;
            float labelY = y - fontHeight / 2;
            // The tick runs from x 0 to the smaller of the offset and labelWidth. For example, an
            // offset of 40 and labelWidth 24 give a 24 px tick.
            float labelEndX = Math.min(xOffset, labelWidth);
            if (limitLinePaint == null) {
                limitLinePaint = new Paint();
                limitLinePaint.setColor(lineColor);
                limitLinePaint.setStrokeWidth(lineWidth);
            }
            c.drawLine(0, labelY, labelEndX, labelY, limitLinePaint);
            c.drawText(label, xOffset, y, mAxisLabelPaint);
        }
        // The caption's baseline sits at its own text height, so the text hangs from the top edge.
        // It is drawn whenever labels are enabled, even if no entry label is.
        c.drawText("kWh",
                xOffset,
                Utils.calcTextHeight(mAxisLabelPaint, "kWh"),
                mAxisLabelPaint);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isDrawGridLinesEnabled()) {
            return;
        }

        // Saving before clipping confines the clip to the grid lines; it is undone by
        // restoreToCount.
        int clipRestoreCount = c.save();
        c.clipRect(getGridClippingRect());

        float[] positions = getTransformedPositions();

        mGridPaint.setColor(mYAxis.getGridColor());
        mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
        mGridPaint.setPathEffect(mYAxis.getGridDashPathEffect());

        Path gridLinePath = mRenderGridLinesPath;
        gridLinePath.reset();

        // the first position is skipped, so no grid line is drawn there
        for (int i = 2; i < positions.length; i += 2) {
            // linePath builds a line at the y value of the pair starting at even index i. The path
            // is reset after each draw so that lines don't pile up in the shared path.
            c.drawPath(linePath(gridLinePath, i, positions), mGridPaint);
            gridLinePath.reset();
        }
        c.restoreToCount(clipRestoreCount);
    }
}
