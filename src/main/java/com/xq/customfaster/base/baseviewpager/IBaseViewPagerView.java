/*
 * Fills a ViewPager with the presenter's fragments and ties a TabLayout to it. After the layout
 * exists, the delegate finds the ViewPager with id vp and the TabLayout with id tabLayout. It
 * reads the pages from the presenter and builds a FragmentPagerAdapter on the base view's fragment
 * manager. The tabs then take their titles from that adapter.
 */
package com.xq.customfaster.base.baseviewpager;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.xq.androidfaster.bean.behavior.TitleBehavior;
import com.xq.customfaster.R;
import com.xq.customfaster.base.base.CustomBaseView;

import java.util.List;

/**
 * 分页 View：布局中 id 为 vp 的 ViewPager 显示各页，id 为 tabLayout 的 TabLayout 显示标题
 */
public interface IBaseViewPagerView<P extends IBaseViewPagerPresenter> {

    ViewPagerDelegate getViewPagerDelegate();

    class ViewPagerDelegate {

        protected CustomBaseView view;
        public ViewPager vp;
        public TabLayout tabLayout;

        public ViewPagerDelegate(IBaseViewPagerView view) {
            // The cast requires every implementer to be a CustomBaseView, which supplies
            // findViewById, the presenter and the fragment manager.
            this.view = (CustomBaseView) view;
        }

        public void afterOnCreate() {
            vp = (ViewPager) view.findViewById(R.id.vp);
            tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
            final List<TitleBehavior> pages = ((IBaseViewPagerPresenter) view.getPresenter()).getFragmentsAndTitles();
            vp.setAdapter(new FragmentPagerAdapter(view.getCPFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // Each tag must be a Fragment, or this cast fails when the page is created.
                    return (Fragment) pages.get(position).getTag();
                }

                @Override
                public int getCount() {
                    return pages.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return pages.get(position).getTitle();
                }
            });
            // This must follow setAdapter, because the tabs are built from the adapter's pages and
            // titles.
            tabLayout.setupWithViewPager(vp);
        }
    }
}
