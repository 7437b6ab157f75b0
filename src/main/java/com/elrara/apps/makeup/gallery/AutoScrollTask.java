/*
 * BannerGallery posts this task on a timer; each run calls scrollToNext, which advances one banner
 * and posts the task again.
 */
package com.elrara.apps.makeup.gallery;

class AutoScrollTask implements Runnable {

    final BannerGallery gallery;

    AutoScrollTask(BannerGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void run() {
        gallery.scrollToNext();
    }
}
