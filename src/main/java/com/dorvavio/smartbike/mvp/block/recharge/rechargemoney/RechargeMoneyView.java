/*
 * Recharge list view that inflates fragment_rv and hands the refresh/load machinery its adapter
 * and layout. Each list it is given is wrapped in a RechargeMoneyAdapter and shown in a two-column
 * grid.
 */
package com.dorvavio.smartbike.mvp.block.recharge.rechargemoney;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.widget.adapter.RechargeMoneyAdapter;
import com.xq.customfaster.base.base.CustomBaseView;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListView;

import java.util.List;

public class RechargeMoneyView extends CustomBaseView<IRechargeMoneyPresenter> implements IRechargeMoneyView  {
    public RechargeMoneyView(IRechargeMoneyPresenter presenter) {
        super(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rv;
    }


    private IBaseRefreshLoadListView.RefreshLoadDelegate refreshLoadDelegate=new IBaseRefreshLoadListView.RefreshLoadDelegate(this) {
        @Override
        public RecyclerView.Adapter getAdapter(List list, Object... params) {
            // Makes a new adapter over the supplied list each time it is called; params is
            // ignored.
            return new RechargeMoneyAdapter(getContext(),list);
        }

        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            // A span count of 2 places the items in two columns.
            return new GridLayoutManager(getContext(),2);
        }
    };


    @Override
    public IBaseRefreshLoadListView.RefreshLoadDelegate getRefreshLoadDelegate() {
        return refreshLoadDelegate;
    }

}
