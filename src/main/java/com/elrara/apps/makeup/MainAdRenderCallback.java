/*
 * Shows the main screen's ad container once the ad renderer succeeds, and sets it to GONE when
 * rendering fails so it takes no layout space.
 */
package com.elrara.apps.makeup;

import android.view.View;

import com.elrara.apps.cosmetic.R;
import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.render.DspAdViewRenderCallback;

class MainAdRenderCallback implements DspAdViewRenderCallback {

    final MainActivity activity;
    
    MainAdRenderCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRenderSucc(AbsAdEntity entity) {
        activity.findViewById(R.id.main_ad_view).setVisibility(View.VISIBLE);
    }

    @Override
    public void onRenderFail() {
        activity.findViewById(R.id.main_ad_view).setVisibility(View.GONE);
    }

}
