/*
 * Text content block of type 0. It holds the step's text and a step number that does not come from
 * the JSON but is assigned afterwards by parseBlocks.
 */
package com.elrara.apps.makeup.detail;

import org.json.JSONException;
import org.json.JSONObject;

public class TextBlock extends ContentBlock {

    private String detail;
    /**
     * Stays 0 until setStepNumber is called.
     */
    private int stepNumber;

    public TextBlock(String detail) {
        super(0);
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public static TextBlock parse(JSONObject json) throws JSONException {
        String detail = json.getString("detail");
        return new TextBlock(detail);
    }

    public int getStepNumber() {
        return stepNumber;
    }

    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }
}
