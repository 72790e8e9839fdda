// Stand-in for AdMob's banner AdView: an empty view (usable from XML) that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No banner is served, so the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
