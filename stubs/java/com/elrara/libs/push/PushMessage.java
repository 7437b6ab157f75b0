/* Stand-in for the maker's push library (com.elrara.libs.push): one message to show as a notification. */
package com.elrara.libs.push;

public class PushMessage {

    private int type;
    private String title;
    private String content;
    private String ticker;
    private String payload;

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    /**
     * The link the app opens when the notification is tapped.
     */
    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
