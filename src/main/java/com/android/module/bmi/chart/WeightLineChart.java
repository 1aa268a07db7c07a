/*
 * Line chart view that keeps the base chart setup but swaps in its own LineRenderer.
 */
package com.android.module.bmi.chart;

import android.content.Context;
import android.util.AttributeSet;

import render.LineRenderer;

import chart.BaseLineChart;

public class WeightLineChart extends BaseLineChart {
    public WeightLineChart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void configureChart() {
        super.configureChart();
        // Set after super.configureChart(), so this renderer is the one in place once the method
        // returns.
        renderer = new LineRenderer(this, this.animation.animator, 3.0f);
    }
}
