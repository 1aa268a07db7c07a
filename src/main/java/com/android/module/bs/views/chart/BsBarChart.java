/*
 * Draws a bar chart in a fixed layer order and keeps a marker visible when its highlighted bar
 * leaves the visible area. onDraw paints background, axes, grid lines, bars, highlights, limit
 * lines, labels, values, legend and description, then calls drawMarkers last. drawMarkers carries
 * state across frames in highlightPixels and lastHighlight. Each in-bounds draw records the
 * marker's position and entry, and a later out-of-bounds highlight redraws the marker at that
 * recorded spot.
 */
package com.android.module.bs.views.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import chartdata.ChartDataModel;
import chartdata.ChartEntry;

import chartviews.BaseBarChart;

import highlighting.HighlightInfo;

import datasets.DataSeries;

public class BsBarChart extends BaseBarChart {
    /**
     * Screen position of the last marker drawn in bounds, or null until one has been drawn.
     */
    public float[] highlightPixels = null;
    /**
     * Entry shown by that last in-bounds marker, reused together with highlightPixels.
     */
    public ChartEntry lastHighlight = null;

    public BsBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawMarkers(Canvas canvas) {
        // Returns without drawing when there is no marker, markers are turned off, or nothing is
        // highlighted.
        if (marker == null || !drawMarkersEnabled || !valuesToHighlight()) {
            return;
        }

        for (int i = 0; i < indicesToHighlight.length; i++) {
            HighlightInfo highlight = indicesToHighlight[i];
            DataSeries dataSet = ((ChartDataModel) chartData).getDataSetByIndex(highlight.dataSetIndex);

            ChartEntry entry = chartData.getEntryForHighlight(indicesToHighlight[i]);
            int entryIndex = dataSet.getEntryIndex(entry);
            if (entry == null) {
                continue;
            }
            // Skips highlights whose index lies past the data set's entries: with 10 entries,
            // index 11 is skipped.
            if (entryIndex > dataSet.getEntryCount() * 1.0F) {
                //invisible highlight
                continue;
            }
            float[] pixels = getMarkerPosition(highlight);
            // While no in-bounds marker has been drawn yet, an out-of-bounds highlight draws
            // nothing.
            if (!viewPortHandler.isInBounds(pixels[0], pixels[1])) {
                // out of bounds: draw the marker again at its last drawn position
                if (highlightPixels != null) {
                    marker.refreshContent(lastHighlight, highlight);
                    marker.draw(canvas, highlightPixels[0], highlightPixels[1]);
                }
            } else {
                marker.refreshContent(entry, highlight);
                marker.draw(canvas, pixels[0], pixels[1]);
                // remember the last drawn position and entry
                highlightPixels = pixels;
                lastHighlight = entry;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The base draw runs first, and when there is no chart data the method stops right after
        // it.
        super.onDraw(canvas);

        if (chartData == null)
            return;

        long starttime = System.currentTimeMillis();

        drawGridBackground(canvas);

        // Rescaling comes before computeAxis, so the axis ranges are computed from the rescaled
        // minimum and maximum.
        if (autoScaleMinMaxEnabled) {
            autoScale();
        }

        if (leftAxis.enabled) {
            leftAxisRenderer.computeAxis(leftAxis.axisMinimum, leftAxis.axisMaximum, false);
        }
        if (rightAxis.enabled) {
            rightAxisRenderer.computeAxis(rightAxis.axisMinimum, rightAxis.axisMaximum, false);
        }

        if (xAxis.enabled) {
            xAxisRenderer.computeAxis(xAxis.axisMinimum, xAxis.axisMaximum,
                    false);
        }

        xAxisRenderer.renderAxisLine(canvas);
        leftAxisRenderer.renderAxisLine(canvas);
        rightAxisRenderer.renderAxisLine(canvas);

        if (xAxis.drawGridLinesBehindData) {
            xAxisRenderer.renderGridLines(canvas);
        }

        if (leftAxis.drawGridLinesBehindData) {
            leftAxisRenderer.renderGridLines(canvas);
        }

        if (rightAxis.drawGridLinesBehindData) {
            rightAxisRenderer.renderGridLines(canvas);
        }

        // Bars, front grid lines and highlights are clipped to the content rectangle so they stay
        // off the axes and labels. The saved count restores the canvas afterwards.
        int clipRestoreCount = canvas.save();
        canvas.clipRect(viewPortHandler.contentRect);

        dataRenderer.drawData(canvas);

        // Grid lines that are not placed behind the data are drawn here, after the bars, so they
        // appear over them.
        if (!xAxis.drawGridLinesBehindData) {
            xAxisRenderer.renderGridLines(canvas);
        }

        if (!leftAxis.drawGridLinesBehindData) {
            leftAxisRenderer.renderGridLines(canvas);
        }

        if (!rightAxis.drawGridLinesBehindData) {
            rightAxisRenderer.renderGridLines(canvas);
        }

        if (valuesToHighlight()) {
            dataRenderer.drawHighlighted(canvas, indicesToHighlight);
        }

        canvas.restoreToCount(clipRestoreCount);

        dataRenderer.drawExtras(canvas);

        if (xAxis.enabled) {
            xAxisRenderer.renderLimitLines(canvas);
        }

        if (leftAxis.enabled) {
            leftAxisRenderer.renderLimitLines(canvas);
        }

        if (rightAxis.enabled) {
            rightAxisRenderer.renderLimitLines(canvas);
        }

        xAxisRenderer.renderAxisLabels(canvas);
        leftAxisRenderer.renderAxisLabels(canvas);
        rightAxisRenderer.renderAxisLabels(canvas);

        // Values are clipped to the content area only when clipValuesToContent is set; otherwise
        // they may extend past it.
        if (clipValuesToContent) {
            clipRestoreCount = canvas.save();
            canvas.clipRect(viewPortHandler.contentRect);

            dataRenderer.drawValues(canvas);

            canvas.restoreToCount(clipRestoreCount);
        } else {
            dataRenderer.drawValues(canvas);
        }

        legendRenderer.renderLegend(canvas);

        drawDescription(canvas);
        // Markers are drawn last so nothing else in this method paints over them.
        drawMarkers(canvas);
    }

}
