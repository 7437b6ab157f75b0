/* Stand-in for the ad SDK's ad entity (com.elrara.dsp.dtdsp.baseEntity): a plain stand-in, no ad is ever served. */
package com.elrara.dsp.dtdsp.baseEntity;

public abstract class AbsAdEntity {
}
