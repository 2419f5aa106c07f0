/*
 * View contract for the main map screen, paired with IMainPresenter: callbacks for the user's
 * review result and riding state, a refresh from new user info, and showing an advertisement built
 * from a Bundle.
 */
package com.dorvavio.smartbike.mvp.block.main.main;

import android.os.Bundle;

import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.xq.androidfaster_map.basemap.IBaseMapView;
import com.xq.customfaster.base.base.ICustomBaseView;

public interface IMainView extends ICustomBaseView<IMainPresenter>, IBaseMapView<IMainPresenter> {

	/**
	 * 1 已通过
	 */
	void onCheckedUserPass();

	/**
	 * 0 驳回
	 */
	void onCheckedUserFalse();


	/**
	 * 空闲
	 */
	void onFreeTime();

	/**
	 * 使用中
	 */
	void onUsed();

	/**
	 * 刷新数据
	 */
	void refreshUserinfo(UserinfoBean userinfoBean);

	/**
	 * 显示广告
	 */
	void showAD(Bundle bundle);
}
