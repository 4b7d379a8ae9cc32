// Stand-in for MagicIndicator's IPagerIndicator, written for this app. Titles' bounds (in the navigator's
// content coordinates) are handed over before page events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Each title's outer bounds and the bounds of its text, one pair per title. */
    void onPositionDataProvide(List<Rect> outer, List<Rect> content);
}
