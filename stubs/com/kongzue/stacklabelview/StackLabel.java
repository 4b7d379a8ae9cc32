// Stand-in for StackLabel (com.kongzue.stacklabelview), written for this app: the app only binds it as a
// view, so it is a plain wrapping container.
package com.kongzue.stacklabelview;

import android.content.Context;
import android.util.AttributeSet;

import com.nex3z.flowlayout.FlowLayout;

public class StackLabel extends FlowLayout {

    public StackLabel(Context context) {
        super(context);
    }

    public StackLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
