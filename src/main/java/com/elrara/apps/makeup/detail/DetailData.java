/*
 * Read-only holder for one article's detail as parsed from the server's JSON: the title, click
 * count, digest text, cover figure with its pixel size, and the ordered content blocks.
 */
package com.elrara.apps.makeup.detail;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailData {
    private String title;
    private long clickCount;
    private String digest;
    private List<ContentBlock> content;
    /**
     * Cover image address, used by the image loader and by the share dialog.
     */
    private String figure;
    /**
     * Figure width and height are used only as a ratio for the cover view.
     */
    private int figureWidth;
    private int figureHeight;

    public DetailData(String title, long clickCount, String digest, String figure, int figureWidth, int figureHeight, List<ContentBlock> content) {
        this.title = title;
        this.clickCount = clickCount;
        this.digest = digest;
        this.figure = figure;
        this.figureWidth = figureWidth;
        this.figureHeight = figureHeight;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public long getClickCount() {
        return clickCount;
    }

    public String getDigest() {
        return digest;
    }

    public List<ContentBlock> getContent() {
        return content;
    }

    public String getFigure() {
        return figure;
    }

    public int getFigureWidth() {
        return figureWidth;
    }

    public int getFigureHeight() {
        return figureHeight;
    }

    /**
     * Every key is required: a missing or mistyped key throws JSONException, and so does a bad
     * field in any content block.
     */
    public static DetailData parse(JSONObject json) throws JSONException {
        String title = json.getString("title");
        long clickCount = json.getLong("click_count");
        String digest = json.getString("digest");
        String figure = json.getString("figure");
        int figureWidth = json.getInt("figure_width");
        int figureHeight = json.getInt("figure_height");
        List<ContentBlock> contentBlocks = ContentBlock.parseBlocks(json.getJSONArray("content"));
        return new DetailData(title, clickCount, digest, figure, figureWidth, figureHeight, contentBlocks);
    }
}
