package com.elrara.apps.makeup.article;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One makeup article as shown in the lists; passed to the detail screen and kept in the
 * collection, hence Serializable.
 */
public class MakeupArticleEntity implements Serializable {
    /**
     * Fixed so that stored copies still read back after changes that keep the fields compatible.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private long clickCount;
    private String img;
    /**
     * The constructor does not set this, so it stays false until setIsDeleted.
     */
    private boolean isDeleted;

    public MakeupArticleEntity(String id, String title, long clickCount, String img) {
        this.id = id;
        this.title = title;
        this.clickCount = clickCount;
        this.img = img;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getClickCount() {
        return clickCount;
    }

    public void setClickCount(long clickCount) {
        this.clickCount = clickCount;
    }

    public String getImg() {
        return img;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * Takes over every field of the other entity, so lists holding this object show the update.
     */
    public void copy(MakeupArticleEntity other) {
        // id is taken over too, so this object takes on the other's identity.
        this.id = other.id;
        this.title = other.title;
        this.clickCount = other.clickCount;
        this.img = other.img;
        this.isDeleted = other.isDeleted;
    }

    /**
     * Keys id, title, click_count and img are required; deleted is optional, 1 means deleted.
     */
    public static List<MakeupArticleEntity> fromJsonArray(JSONArray json) throws JSONException {
        List<MakeupArticleEntity> articles = new ArrayList<MakeupArticleEntity>();
        for (int i = 0; i < json.length(); i++) {
            // A missing key or wrong type throws, so one bad item fails the whole array and no
            // partial list is returned.
            JSONObject item = json.getJSONObject(i);
            MakeupArticleEntity article = new MakeupArticleEntity(item.getString("id"),
                    item.getString("title"), item.getLong("click_count"), item.getString("img"));
            // A missing value, 0, or any value other than 1 means not deleted.
            article.setIsDeleted(item.optInt("deleted", 0) == 1);
            articles.add(article);
        }
        return articles;
    }
}
