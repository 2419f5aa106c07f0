/*
 * View side of the about-settings list. It supplies the fragment_rv layout and a refresh delegate
 * that builds a vertical list, with every row drawn by SettingDelegate through a multi-type
 * adapter. The remaining overrides forward to the IAboutSettingView defaults, which switch the
 * refresh and load-more UI states when the presenter reports data, an empty result or an error.
 */
package com.dorvavio.smartbike.mvp.block.about.aboutsetting;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.widget.adapter.SettingDelegate;
import com.xq.customfaster.base.base.CustomBaseView;
import com.xq.customfaster.base.baserefreshload.IBaseRefreshLoadView;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class AboutSettingView extends CustomBaseView<IAboutSettingPresenter> implements IAboutSettingView {

    private IBaseRefreshLoadListView.RefreshLoadDelegate refreshLoadDelegate = new IBaseRefreshLoadListView.RefreshLoadDelegate(this) {
        @Override
        public RecyclerView.Adapter getAdapter(List list, Object... objects) {
            // The same list object goes to both the adapter and SettingDelegate, so they see the
            // same rows. With only one delegate registered, every item uses the setting row.
            MultiItemTypeAdapter multiItemTypeAdapter = new MultiItemTypeAdapter(getContext(), list);
            multiItemTypeAdapter.addItemViewDelegate(new SettingDelegate(getContext(), list));
            return multiItemTypeAdapter;
        }

        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            // LinearLayoutManager with only a context lays the rows out vertically, top to bottom.
            return new LinearLayoutManager(getContext());
        }
    };

    public AboutSettingView(IAboutSettingPresenter presenter) {
        super(presenter);
    }

    @Override
    public IBaseRefreshLoadListView.RefreshLoadDelegate getRefreshLoadDelegate() {
        return refreshLoadDelegate;
    }

    @Override
    public int getLayoutId() {
        // This layout is inflated for the view; the delegate's adapter and layout manager feed the
        // list shown inside it.
        return R.layout.fragment_rv;
    }

    @Override
    public void afterLoadmore() {
        // The overrides from here on keep the interface defaults; override one with real code to
        // customise a single state, such as the empty-list view.
        IAboutSettingView.super.afterLoadmore();
    }

    @Override
    public void afterRefresh() {
        IAboutSettingView.super.afterRefresh();
    }

    @Override
    public void initAdapter(List list, Object... objects) {
        IAboutSettingView.super.initAdapter(list, objects);
    }

    @Override
    public void loadmoreView(Object object) {
        IAboutSettingView.super.loadmoreView(object);
    }

    @Override
    public void loadmoring() {
        IAboutSettingView.super.loadmoring();
    }

    @Override
    public void refreshLoadEmpty() {
        IAboutSettingView.super.refreshLoadEmpty();
    }

    @Override
    public void refreshLoadErro() {
        IAboutSettingView.super.refreshLoadErro();
    }

    @Override
    public void refreshView(Object object) {
        IAboutSettingView.super.refreshView(object);
    }

    @Override
    public void refreshing() {
        IAboutSettingView.super.refreshing();
    }

    @Override
    public void startLoadmore() {
        IAboutSettingView.super.startLoadmore();
    }

    @Override
    public void startRefresh() {
        IAboutSettingView.super.startRefresh();
    }
}
