package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

/** Stand-in for the StartApp banner: an empty view where the ad would be. */
public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }
}
