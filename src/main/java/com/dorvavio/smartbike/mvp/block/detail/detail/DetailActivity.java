/*
 * Activity presenter for the detail screen. It binds a DetailView and supplies the view pager with
 * two titled pages: consume history and recharge history.
 */
package com.dorvavio.smartbike.mvp.block.detail.detail;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.mvp.block.detail.consumehistory.ConsumeHistoryFragment;
import com.dorvavio.smartbike.mvp.block.detail.rechargehistory.RechargeHistoryFragment;
import com.xq.androidfaster.bean.behavior.TitleBehavior;
import com.xq.androidfaster.bean.entity.TitleBean;
import com.xq.customfaster.base.base.CustomBaseActivity;

import java.util.LinkedList;
import java.util.List;

public class DetailActivity extends CustomBaseActivity<IDetailView> implements IDetailPresenter {
    @Override
    protected IDetailView createBindView() {
        return new DetailView(this);
    }

    @Override
    public List<TitleBehavior> getFragmentsAndTitles() {
        // Each call builds a new list holding new fragment instances. The consume page is added
        // first, so it comes before the recharge page in the returned order.
        List<TitleBehavior> list = new LinkedList<>();
        list.add(new TitleBean(getString(R.string.consume_detail), new ConsumeHistoryFragment()));
        list.add(new TitleBean(getString(R.string.recharge_detail), new RechargeHistoryFragment()));
        return list;
    }
}
