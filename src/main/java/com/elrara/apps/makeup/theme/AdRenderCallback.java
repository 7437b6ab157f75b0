/*
 * Shows the advert header when the ad renders, and sets it to GONE when rendering fails, so a
 * failed ad takes no space above the article grid.
 */
package com.elrara.apps.makeup.theme;

import android.view.View;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.render.DspAdViewRenderCallback;

class AdRenderCallback implements DspAdViewRenderCallback {
    final MakeupThemeActivity activity;
    final View view;

    AdRenderCallback(MakeupThemeActivity activity, View adVertView) {
        this.activity = activity;
        this.view = adVertView;
    }

    @Override
    public void onRenderSucc(AbsAdEntity absAdEntity) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRenderFail() {
        view.setVisibility(View.GONE);
    }
}
