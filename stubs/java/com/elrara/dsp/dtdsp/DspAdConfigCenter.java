/* Stand-in for the ad SDK (com.elrara.dsp.dtdsp): a plain stand-in, no ad is ever served. */
package com.elrara.dsp.dtdsp;

import android.content.Context;

public class DspAdConfigCenter {

    /**
     * Does nothing: there is no ad service to configure.
     */
    public static void init(Context context, boolean flag, boolean debugMode) {
    }
}
