/* Stand-in for the ad SDK's render callback (com.elrara.dsp.dtdsp.render): a plain stand-in, no ad is ever served. */
package com.elrara.dsp.dtdsp.render;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;

public interface DspAdViewRenderCallback {

    void onRenderSucc(AbsAdEntity entity);

    void onRenderFail();
}
