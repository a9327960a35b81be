// Stand-in for com.github.angads25:toggle (not served): LabeledSwitch, a view the layouts inflate; no member is called.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LabeledSwitch extends View {
    public LabeledSwitch(Context context) {
        super(context);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
