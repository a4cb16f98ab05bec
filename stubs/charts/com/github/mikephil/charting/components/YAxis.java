/*
 * Stand-in for MPAndroidChart (a chart renderer, not served by any registry): it keeps what the
 * app sets and reads back, and draws the data as a plain polyline.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
