/*
 * Handles the main banner request. parse turns the response's "data" array into a list of banners,
 * and onSuccess puts that list into a new gallery adapter and starts the gallery's auto-scroll.
 * onFailure does nothing, so this class leaves the gallery untouched.
 */
package com.elrara.apps.makeup;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.elrara.apps.makeup.gallery.Banner;
import com.elrara.libs.http.RequestCallback;

class MainDataCallback implements RequestCallback {

    final MainActivity activity;

    MainDataCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errno, String errMsg) {

    }

    @Override
    public void onSuccess(Object data) {
        showBanners((List<Banner>)data);
    }

    @Override
    public Object parse(JSONObject json) throws JSONException {
        return parseBanners(json);
    }

    public void showBanners(List<Banner> banners) {
        MainGalleryAdapter adapter = new MainGalleryAdapter(activity,
                activity, banners);
        activity.bannerGallery.setGalleryAdapter(adapter);
        activity.bannerGallery.startAutoScroll();
    }

    public List<Banner> parseBanners(JSONObject response) throws JSONException {
        // A response without a "data" array makes getJSONArray throw JSONException.
        return Banner.fromJsonArray(response.getJSONArray("data"));
    }

}
