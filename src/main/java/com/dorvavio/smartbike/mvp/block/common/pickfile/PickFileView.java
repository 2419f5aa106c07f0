/*
 * Shows the picked files as a horizontal list whose rows come from PickFileAdapter.
 */
package com.dorvavio.smartbike.mvp.block.common.pickfile;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorvavio.smartbike.R;
import com.xq.customfaster.base.base.CustomBaseView;

import java.util.List;

/**
 * 选择文件View
 */

public class PickFileView extends CustomBaseView<IPickFilePresenter> implements IPickFileView {
    public PickFileView(IPickFilePresenter presenter) {
        super(presenter);
    }

    @Override
    public RefreshLoadDelegate getRefreshLoadDelegate() {
        return refreshLoadDelegate;
    }

    private RefreshLoadDelegate refreshLoadDelegate = new RefreshLoadDelegate(this){
        @Override
        public RecyclerView.Adapter getAdapter(List dataList, Object... params) {
            // params[0] must be an int: the file limit that PickFileFragment.initAdapter passes
            // after the list. It becomes the adapter's maxFile.
            return new PickFileAdapter(getContext(),dataList, (int) params[0]);
        }

        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            // The list is horizontal and not reversed, so the add tile at index 0 sits at the
            // start of the strip.
            return new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rv;
    }
}
