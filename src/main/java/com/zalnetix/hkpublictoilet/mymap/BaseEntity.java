/*
 * Common base for map entities. It holds the context passed at construction, plus an id and
 * created and last-update timestamps kept as plain strings with no parsing.
 */
package com.zalnetix.hkpublictoilet.mymap;

import android.content.Context;

public class BaseEntity {

	private Context mContext = null;
	
	/**
	 * Stays 0 until setmId is called.
	 */
	private int mId;
	private String mCreatedDate;
	private String mLastUpdate;
	
	
	public BaseEntity(Context context){
		mContext = context;
	}
	
	public Context getmContext() {
		return mContext;
	}
	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}
	
	public String getmCreatedDate() {
		return mCreatedDate;
	}
	public void setmCreatedDate(String mCreatedDate) {
		this.mCreatedDate = mCreatedDate;
	}
	public String getmLastUpdate() {
		return mLastUpdate;
	}
	public void setmLastUpdate(String mLastUpdate) {
		this.mLastUpdate = mLastUpdate;
	}
	public int getmId() {
		return mId;
	}
	public void setmId(int mId) {
		this.mId = mId;
	}
}
