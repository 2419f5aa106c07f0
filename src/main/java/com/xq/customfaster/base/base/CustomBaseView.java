/*
 * Builds and owns a page's view for its presenter, which supplies the context and the fragment
 * manager. onCreateView inflates getLayoutId; when the concrete class carries TopContainer, it
 * stacks a Toolbar above that content in a vertical LinearLayout. afterOnCreate must run next, so
 * the toolbar gets its colours and any refresh-load, view-pager or map delegate can find its views
 * in rootView. findViewById and every delegate lookup read rootView, so they work only after
 * onCreateView has run.
 */
package com.xq.customfaster.base.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.xq.androidfaster.base.base.TopContainer;
import com.xq.customfaster.base.baserefreshload.IBaseRefreshLoadView;
import com.xq.customfaster.base.baseviewpager.IBaseViewPagerView;
import com.xq.androidfaster_map.basemap.IBaseMapView;

/**
 * View 的基类：加载 getLayoutId 的布局，带 TopContainer 注解时提供 toolbar
 */
public abstract class CustomBaseView<P extends ICustomBasePresenter> implements ICustomBaseView<P> {

    protected P presenter;
    protected View rootView;
    /**
     * Stays null unless the class has TopContainer; afterOnCreate checks this null to skip toolbar
     * styling.
     */
    protected Toolbar toolbar;

    public CustomBaseView(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Without TopContainer the inflated layout itself becomes the root, and no toolbar exists.
        if (!getClass().isAnnotationPresent(TopContainer.class)) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            return rootView;
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(getContext());
        layout.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The layout is inflated against the LinearLayout so its layout params resolve, but it is
        // not attached. It is then added with height 0 and weight 1, so the content fills whatever
        // space the wrap_content toolbar leaves.
        View content = inflater.inflate(getLayoutId(), layout, false);
        layout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        rootView = layout;
        return rootView;
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(getToolbarBackgroundColor());
            toolbar.setTitleTextColor(getToolbarWidgetColor());
            // Dark status-bar icons need API 23 and a window, so the flag is set only when the
            // context is an Activity; other contexts keep the default icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isLightStyle() && getContext() instanceof android.app.Activity) {
                View decor = ((android.app.Activity) getContext()).getWindow().getDecorView();
                // OR-ing keeps whatever visibility flags the decor view already had.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Each delegate looks up its views by id in rootView, so these calls must come after the
        // layout exists.
        if (this instanceof IBaseRefreshLoadView) {
            ((IBaseRefreshLoadView) this).getRefreshLoadDelegate().afterOnCreate();
        }
        if (this instanceof IBaseViewPagerView) {
            ((IBaseViewPagerView) this).getViewPagerDelegate().afterOnCreate();
        }
        if (this instanceof IBaseMapView) {
            ((IBaseMapView) this).getMapDelegate().afterOnCreate();
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // Of the delegates, only the map delegate is told about destruction.
        if (this instanceof IBaseMapView) {
            ((IBaseMapView) this).getMapDelegate().onDestroy();
        }
    }

    @Override
    public void initToolbar(CharSequence title) {
        initToolbar(title, true);
    }

    /**
     * @param isShowBack 显示返回按钮，点击关闭页面
     */
    @Override
    public void initToolbar(CharSequence title, boolean isShowBack) {
        // This needs a toolbar, so it works only for a TopContainer-annotated class after
        // onCreateView.
        toolbar.setTitle(title);
        if (isShowBack) {
            // The drawable is mutated before tinting so the tint does not change the shared
            // drawable instance used elsewhere.
            Drawable back = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material).mutate());
            DrawableCompat.setTint(back, getToolbarWidgetColor());
            toolbar.setNavigationIcon(back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing goes through the presenter, so Activity and Fragment pages close the
                    // same way.
                    presenter.finishSelf();
                }
            });
        }
    }

    /**
     * 浅色风格：浅色 toolbar，深色文字和状态栏图标
     */
    protected boolean isLightStyle() {
        return false;
    }

    public int getToolbarBackgroundColor() {
        // Reads colorPrimary from the context's theme and falls back to dark gray when the theme
        // lacks it. The TypedArray is recycled because the platform pools them.
        TypedArray array = getContext().obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorPrimary});
        int color = array.getColor(0, Color.DKGRAY);
        array.recycle();
        return color;
    }

    public int getToolbarWidgetColor() {
        // The same colour is used for the title and the back arrow, so the two always match.
        return isLightStyle() ? Color.DKGRAY : Color.WHITE;
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public Context getContext() {
        return presenter.getContext();
    }

    public View getRootView() {
        return rootView;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getContext());
    }

    public String getString(int id) {
        return getContext().getString(id);
    }

    public FragmentManager getCPFragmentManager() {
        return presenter.getCPFragmentManager();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // The unchecked cast lets callers assign the result to any View subtype; a wrong type
        // fails with ClassCastException at the assignment. Requires rootView to be set.
        return (T) rootView.findViewById(id);
    }
}
