/*
 * Marker type for share params; ShareFactory casts it to each task's concrete params class.
 */
package com.e.a.share;

public interface ShareParams {
}
