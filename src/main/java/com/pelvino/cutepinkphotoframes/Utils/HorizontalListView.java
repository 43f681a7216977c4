package com.pelvino.cutepinkphotoframes.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** A horizontally scrolling list of an adapter's rows, with item clicks, on the framework's Gallery. */
public class HorizontalListView extends Gallery {
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
