// Stand-in for VerticalTabLayout's TabView, written for this app: one tab showing its title in the
// selected or normal colour.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TabView extends FrameLayout implements ITabView {

    /**
     * This stub's tab holds only a title view, while the library's TabView also shows an icon and
     * a badge.
     */
    private final TextView mTitleView;
    private ITabView.TabTitle mTitle = new ITabView.TabTitle.Builder().build();
    private boolean mChecked;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        mTitleView.setPadding(pad, pad * 2, pad, pad * 2);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TabView setTitle(ITabView.TabTitle title) {
        if (title != null) mTitle = title;
        mTitleView.setText(mTitle.getContent());
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitle.getTitleTextSize());
        refresh();
        return this;
    }

    public ITabView.TabTitle getTitle() {
        return mTitle;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        setSelected(checked);
        refresh();
    }

    public boolean isChecked() {
        return mChecked;
    }

    private void refresh() {
        mTitleView.setTextColor(mChecked ? mTitle.getColorSelected() : mTitle.getColorNormal());
    }
}
