/*
 * Presenter contract for the main map screen: the base and map presenter duties, plus a bike query
 * over a map area and the scan button action.
 */
package com.dorvavio.smartbike.mvp.block.main.main;

import com.amap.api.maps.model.LatLng;
import com.xq.androidfaster_map.basemap.IBaseMapPresenter;
import com.xq.customfaster.base.base.ICustomBasePresenter;

public interface IMainPresenter extends ICustomBasePresenter<IMainView>, IBaseMapPresenter<IMainView> {

	/**
	 * 获取单车
	 */
	void getBikemap(LatLng topLatLng, LatLng bottomLatLng);

	/**
	 * 扫码点击
	 */
	void onScanClick();

}
