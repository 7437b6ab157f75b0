/*
 * Holds one banner's id, link and image URL, with a parser that builds a list of banners from a
 * JSON array.
 */
package com.elrara.apps.makeup.gallery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One banner of the main screen: its article id, the link it opens and its picture.
 */
public class Banner {
    private String id;
    private String link;
    private String imageUrl;

    public Banner(String id, String link, String imageUrl) {
        this.id = id;
        this.link = link;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public static List<Banner> fromJsonArray(JSONArray array) throws JSONException {
        List<Banner> banners = new ArrayList<Banner>();
        // An empty array gives an empty list.
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            // getString throws on a missing id, link or img key, so one bad element fails the
            // whole array. The img value becomes imageUrl.
            banners.add(new Banner(json.getString("id"), json.getString("link"), json.getString("img")));
        }
        return banners;
    }
}
