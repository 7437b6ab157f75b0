/*
 * Caches the step label and content views of a recycled text row.
 */
package com.elrara.apps.makeup.detail;

import android.widget.TextView;

class TextViewHolder {
    TextView stepText;
    TextView contentText;
}
