/*
 * Base for parsed article content, holding the type code that selects a block's row layout. The
 * static helpers turn the server's JSON content array into typed blocks.
 */
package com.elrara.apps.makeup.detail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ContentBlock {

    private int type;

    public ContentBlock(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static ContentBlock parseBlock(JSONObject json) throws JSONException {
        int type = json.getInt("type");
        // Type 1 is an image and type 0 is text; any other value yields null rather than an
        // exception.
        if (type == 1) {
            return ImageBlock.parse(json);
        } else if (type == 0) {
            return TextBlock.parse(json);
        } else {
            return null;
        }
    }

    public static List<ContentBlock> parseBlocks(JSONArray json) throws JSONException {
        List<ContentBlock> blocks = new ArrayList<ContentBlock>();
        // text blocks are numbered as steps, starting at 1
        int index = 1;
        for (int i = 0; i < json.length(); i++) {
            ContentBlock block = parseBlock(json.getJSONObject(i));
            // Only text blocks are numbered, so for text, image, text the steps are 1 and 2. Null
            // blocks from unknown types are skipped just below.
            if (block instanceof TextBlock) {
                TextBlock textBlock = (TextBlock) block;
                textBlock.setStepNumber(index);
                index++;
            }
            if (block != null) {
                blocks.add(block);
            }
        }

        return blocks;
    }
}
