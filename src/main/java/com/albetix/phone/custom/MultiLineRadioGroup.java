/*
 * LinearLayout that makes RadioButtons anywhere beneath it mutually exclusive. hookButtons walks
 * the subtree after inflation and on each addView, giving every button an id and the shared child
 * listener. A button turning checked reaches setCheckedId, which stores the id, walks the tree
 * unchecking every other button, then notifies the listener; check uses the same path.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Radio group whose RadioButtons may sit at any depth (e.g. spread over several rows of nested
 * layouts). Checking one unchecks the others and reports the checked button's id.
 */
public class MultiLineRadioGroup extends LinearLayout {

    /**
     * View.NO_ID means no button is selected.
     */
    private int mCheckedId = View.NO_ID;
    /**
     * Set while uncheckOthers runs, so the setChecked(false) calls it makes are not taken as new
     * selections.
     */
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecks are ignored; only a button becoming checked changes the selection.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            setCheckedId(buttonView.getId());
        }
    };

    public MultiLineRadioGroup(Context context) {
        super(context);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void check(int id) {
        // An id naming a RadioButton goes through that button's listener; check(NO_ID) or an id
        // with no RadioButton is stored directly and unchecks every button whose id differs.
        View view = id == View.NO_ID ? null : findViewById(id);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(true);
        } else {
            setCheckedId(id);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Hooks the whole inflated tree; a button already hooked through addView just gets the
        // same listener set again.
        hookButtons(this);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Hooks the new child and any buttons already inside it; a button attached later to a
        // nested layout does not pass through here.
        hookButtons(child);
    }

    private void hookButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // Selection is tracked by id, so a button without one gets a generated id.
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(mChildListener);
            // A button already checked when hooked becomes the selection, and the other buttons in
            // the tree are unchecked.
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hookButtons(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        // The same id again returns early, so the listener fires only on a real change.
        if (id == mCheckedId) {
            return;
        }
        mCheckedId = id;
        mProtectFromCheckedChange = true;
        uncheckOthers(this, id);
        mProtectFromCheckedChange = false;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    /**
     * Depth-first walk that leaves the button with keepId as it is and unchecks every other
     * RadioButton it finds.
     */
    private void uncheckOthers(View view, int keepId) {
        if (view instanceof RadioButton) {
            if (view.getId() != keepId) {
                ((RadioButton) view).setChecked(false);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                uncheckOthers(group.getChildAt(i), keepId);
            }
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MultiLineRadioGroup group, int checkedId);
    }
}
