/*
 * Adds no methods, so implementers supply only the ViewPager page-change callbacks.
 */
package app.indicator;

import androidx.viewpager.widget.ViewPager;

public interface IndicatorPageListener extends ViewPager.OnPageChangeListener {
}
