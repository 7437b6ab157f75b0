/*
 * Keeps the user's collected articles in one shared instance. A persisted cache list holds their
 * order and contents, and an id-keyed map mirrors it for lookups and duplicate checks. Every
 * mutation consults the map first, so adding an id twice or removing or updating an unknown id
 * does nothing.
 */
package com.elrara.apps.makeup.collect;

import android.content.Context;

import com.base.lib.android.cache.CacheList;
import com.elrara.apps.makeup.article.MakeupArticleEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectStore {
	private static CollectStore instance;
	private static CacheList<MakeupArticleEntity> cacheList;
	private static Map<String, MakeupArticleEntity> entityMap;
	/**
	 * Later calls return the first instance and ignore their context argument.
	 */
	public static synchronized CollectStore getInstance(Context context) {
		if (instance == null) {
			instance = new CollectStore(context);
		}
		return instance;
	}
	
	private CollectStore(Context context) {
		cacheList = new CacheList<MakeupArticleEntity>(context, "makeupCollectList", -1, null);
		entityMap = new HashMap<String, MakeupArticleEntity>();
		for (int i = 0; i < cacheList.size(); i++) {
			entityMap.put(cacheList.getList().get(i).getId(), cacheList.getList().get(i));
		}
	}
	
	public List<MakeupArticleEntity> getEntities() {
		return cacheList.getList();
	}
	
	public void addEntity(MakeupArticleEntity entity) {
		if (entityMap.get(entity.getId()) == null) {
			cacheList.add(entity);
			entityMap.put(entity.getId(), entity);
		}
	}
	
	public void removeEntity(MakeupArticleEntity entity) {
		if (entityMap.get(entity.getId()) != null) {
			// The stored instance is removed rather than the argument, so the list gets back the
			// exact object it was given in addEntity.
			cacheList.remove(entityMap.get(entity.getId()));
			entityMap.remove(entity.getId());
		}
	}
	
	public void updateEntity(MakeupArticleEntity entity) {
		if (entityMap.get(entity.getId()) != null) {
			entityMap.get(entity.getId()).copy(entity);
			cacheList.save();
		}
	}
	
	public boolean containsId(String id) {
		return (entityMap.get(id) != null);
	}
}
