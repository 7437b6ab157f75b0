/* Stand-in for the maker's link library (com.elrara.libs.link): receives a link to open. */
package com.elrara.libs.link;

public interface OnLinkListener {

    void onLink(String link);
}
