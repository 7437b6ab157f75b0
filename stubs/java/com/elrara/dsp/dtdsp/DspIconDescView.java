/* Stand-in for the ad SDK's icon-and-text ad view (com.elrara.dsp.dtdsp): a plain stand-in, no ad is ever served. */
package com.elrara.dsp.dtdsp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.elrara.dsp.dtdsp.render.DspAdViewRenderCallback;

public class DspIconDescView extends FrameLayout {

    public DspIconDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No ad is served, so the callback hears of the failure at once.
     */
    public void render(int position, DspAdViewRenderCallback callback) {
        callback.onRenderFail();
    }
}
