package com.e.a.share;

/**
 * A share of one type, returned by ShareFactory; share() starts it and the listener hears the
 * result.
 */
public interface ShareTask {

    void share(ShareListener listener);
}
