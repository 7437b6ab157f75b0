package com.elrara.apps.makeup.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elrara.apps.cosmetic.R;

/**
 * ImageView whose height follows its width: height = width / ratio. A ratio that is not a
 * positive finite number (for example from a 0 height) leaves the normal measuring.
 */
public class FixedRatioImageView extends ImageView {
    private float ratio;

    public FixedRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FixedRatio);
        // A missing attribute gives 0, which keeps the normal measuring.
        ratio = array.getFloat(R.styleable.FixedRatio_width_height_ratio, 0);
        array.recycle();
    }

    public void setWidthHeightRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the width is known; only the height is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0 && !Float.isInfinite(ratio)) {
            int width = getMeasuredWidth();
            // Width 300 with ratio 1.5 gives height 200. A fraction is cut off. NaN fails ratio >
            // 0.
            setMeasuredDimension(width, (int) (width / ratio));
        }
    }
}
