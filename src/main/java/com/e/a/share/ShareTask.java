package com.e.a.share;

/**
 * Marker type returned by ShareFactory.
 */
public interface ShareTask {
}
