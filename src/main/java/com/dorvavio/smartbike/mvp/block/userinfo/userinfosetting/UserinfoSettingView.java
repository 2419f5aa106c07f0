/*
 * Renders the settings list in the fragment_rv layout, giving the refresh-load delegate a vertical
 * LinearLayoutManager and a SettingAdapter over the data list.
 */
package com.dorvavio.smartbike.mvp.block.userinfo.userinfosetting;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.widget.adapter.SettingAdapter;
import com.xq.customfaster.base.base.CustomBaseView;

import java.util.List;

public class UserinfoSettingView extends CustomBaseView<IUserinfoSettingPresenter> implements IUserinfoSettingView {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_rv;
    }

    public UserinfoSettingView(IUserinfoSettingPresenter presenter) {
        super(presenter);
    }


    private RefreshLoadDelegate refreshLoadDelegate = new RefreshLoadDelegate(this) {
        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            return new LinearLayoutManager(getContext());
        }

        @Override
        public RecyclerView.Adapter getAdapter(List dataList, Object... msg) {
            // A new adapter is built on each call, over whatever list is passed in.
            return new SettingAdapter(getContext(),dataList);
        }
    };

    @Override
    public RefreshLoadDelegate getRefreshLoadDelegate() {
        return refreshLoadDelegate;
    }
}
