/* Stand-in for the ad SDK's banner view (com.elrara.dsp.dtdsp): a plain stand-in, no ad is ever served. */
package com.elrara.dsp.dtdsp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DspBannerView extends FrameLayout {

    public DspBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No ad is served, so the banner hides itself.
     */
    public void render(int position) {
        setVisibility(GONE);
    }
}
