package com.zalnetix.hkpublictoilet.mymap;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

/**
 * One map location, with its coordinates held both as strings and as a LatLng.
 */
public class MapLocationEntity extends BaseEntity {
	
	 private String mOID;
	 /**
	  * The string coordinates and mPosition are set separately and never synced, so they can
	  * disagree.
	  */
	 private String mLongitude;
	 private String mLatitude;
	 /**
	  * LatLng form for the map; it stays null unless setmPosition is called.
	  */
	 private LatLng mPosition;
	 private String mName;

	public MapLocationEntity(Context context) {
		super(context);
	}

	public String getmOID() {
		return mOID;
	}

	public void setmOID(String mOID) {
		this.mOID = mOID;
	}

	public String getmLongitude() {
		return mLongitude;
	}

	public void setmLongitude(String mLongitude) {
		this.mLongitude = mLongitude;
	}

	public String getmLatitude() {
		return mLatitude;
	}

	public void setmLatitude(String mLatitude) {
		this.mLatitude = mLatitude;
	}

	public LatLng getmPosition() {
		return mPosition;
	}

	public void setmPosition(LatLng mPosition) {
		this.mPosition = mPosition;
	}

	public String getmName() {
		return mName;
	}

	public void setmName(String mName) {
		this.mName = mName;
	}

	
}
