/*
 * Builds the credit screen's UI: a colored arc showing the credit value, a toolbar menu that opens
 * a credit agreement page, and a TwinklingRefreshLayout around an embedded CreditHistoryFragment.
 * Pull and load-more gestures go to the presenter, which forwards them to the fragment. The
 * presenter later calls afterRefresh or afterLoad to close the matching indicator. Through its
 * arguments, the fragment gets the events it must post back when a request ends.
 */
package com.dorvavio.smartbike.mvp.block.credit.credit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.dorvavio.smartbike.mvp.block.credit.history.CreditHistoryFragment;
import com.dorvavio.smartbike.mvp.model.IntentManagerDao;
import com.dorvavio.smartbike.widget.view.ColorArcProgressBar;
import com.xq.androidfaster.base.base.TopContainer;
import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.customfaster.base.base.CustomBaseView;
import com.xq.customfaster.util.event.ComponentEvent;

@TopContainer
public class CreditView extends CustomBaseView<ICreditPresenter> implements ICreditView {

    private ColorArcProgressBar colorArcProgressBar;
    private TwinklingRefreshLayout refreshLoadView;

    public CreditView(ICreditPresenter presenter) {
        super(presenter);
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // findView runs first because inittwi and later refreshUserinfo calls use the fields it
        // sets.
        findView();
        initToolbar(getString(R.string.my_credit));
        initFragment();
        inittoolbar();
        inittwi();
    }


    private void inittwi() {
        refreshLoadView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                presenter.refresh();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                presenter.loadMore();
            }
        });
        refreshLoadView.setHeaderView(new ProgressLayout(getContext()));
        refreshLoadView.setBottomView(new LoadingView(getContext()));
        // Auto load-more lets the layout start a load-more by itself when the list reaches its
        // end, which still goes through onLoadMore and presenter.loadMore.
        refreshLoadView.setAutoLoadMore(true);
    }

    private void inittoolbar() {
        toolbar.inflateMenu(R.menu.menu_credit);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_creditProtocol:
                        // Opens the credit agreement page through IntentManagerDao, with the URL
                        // template formatted by the current merchant bean.
                        new IntentManagerDao(getContext(), BaseMerchant.getSomeoneMerchantBean().formatWebUrl("http://app.example/share/app/credit?ownerid=%d")).startActivity();
                        break;
                    default:
                        break;
                }
                // Every click is reported as handled, including ids with no case.
                return true;
            }
        });
    }

    private void findView() {
        colorArcProgressBar = findViewById(R.id.credit_bar);
        refreshLoadView = findViewById(R.id.refreshLoadView);
    }

    private void initFragment() {
        FragmentTransaction transaction = getCPFragmentManager().beginTransaction();
        Fragment fragment = new CreditHistoryFragment();
        // Both events are addressed to CreditActivity. The fragment stores them and posts one when
        // a page request finishes, which is how the activity learns to stop the indicator.
        fragment.setArguments(new BundleUtil.Builder().putParcelable(CreditHistoryFragment.KEY_REFRESH,
                new ComponentEvent(CreditActivity.class.getName(), CreditActivity.EVENT_REFRESH_SUCCESS, null))
                .putParcelable(CreditHistoryFragment.KEY_LOADMORE,
                        new ComponentEvent(CreditActivity.class.getName(), CreditActivity.EVENT_LOAD_MORE_SUCCESS, null))
                .build());
        // replace swaps out any fragment already in the container, and commit schedules the
        // transaction rather than running it at once.
        transaction.replace(R.id.for_fragment, fragment);
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit;
    }

    @Override
    public void afterRefresh() {
        refreshLoadView.finishRefreshing();
    }

    @Override
    public void afterLoad() {
        refreshLoadView.finishLoadmore();
    }

    @Override
    public void refreshUserinfo(UserinfoBean bean) {
        // Sets the arc's current value to the credit number held in the bean's data.
        colorArcProgressBar.setCurrentValues(bean.getData().getCredit());
    }
}
