/*
 * Image content block of type 1. It carries the pixel size used for the row's aspect ratio, the
 * image address shown in the row, and a link followed when the image is tapped.
 */
package com.elrara.apps.makeup.detail;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageBlock extends ContentBlock {

    private int width;
    private int height;
    private String detail;
    /**
     * When the link is empty, tapping the image does nothing.
     */
    private String link;

    public ImageBlock(int width, int height, String detail, String link) {
        super(1);
        this.width = width;
        this.height = height;
        this.detail = detail;
        this.link = link;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getDetail() {
        return detail;
    }

    public String getLink() {
        return link;
    }

    public static ImageBlock parse(JSONObject json) throws JSONException {
        int width = json.getInt("width");
        int height = json.getInt("height");
        String detail = json.getString("detail");
        String link = json.getString("link");
        return new ImageBlock(width, height, detail, link);
    }
}
