/*
 * Caches the image view of a recycled image row, kept in the row's tag.
 */
package com.elrara.apps.makeup.detail;

import com.elrara.apps.makeup.view.FixedRatioImageView;

class ImageViewHolder {
    FixedRatioImageView image;
}
