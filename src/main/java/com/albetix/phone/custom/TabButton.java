/*
 * A linear layout with a checked flag that setChecked mirrors into the selected state, which a
 * ViewGroup passes on to its children.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A tab of TabButtonGroup; checking it selects it (and its children).
 */
public class TabButton extends LinearLayout {

    public TabButton(Context context) {
        super(context);
    }

    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only setChecked keeps this in step with isSelected().
     */
    private boolean mChecked;

    public void setChecked(boolean checked) {
        mChecked = checked;
        setSelected(checked);
    }

    public boolean isChecked() {
        return mChecked;
    }
}
