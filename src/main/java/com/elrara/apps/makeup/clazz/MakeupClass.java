/*
 * Holds one category's id and name plus its paging state: the offset to request next, whether more
 * pages remain, and the articles loaded so far. The article list is created once and returned by
 * reference, so callers and the adapter change it in place.
 */
package com.elrara.apps.makeup.clazz;

import com.elrara.apps.makeup.article.MakeupArticleEntity;

import java.util.ArrayList;
import java.util.List;

public class MakeupClass {
	private String id;
	private String name;
	private boolean hasMore = true;
	private int offset;
	private List<MakeupArticleEntity> articles = new ArrayList<MakeupArticleEntity>();

	public MakeupClass(String id, String name) {
		super();
		this.id = id;
		this.name = name;
	}

	public int getOffset() {
		return offset;
	}

	public boolean isHasMore() {
		return hasMore;
	}

	public List<MakeupArticleEntity> getArticles() {
		return articles;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

}
