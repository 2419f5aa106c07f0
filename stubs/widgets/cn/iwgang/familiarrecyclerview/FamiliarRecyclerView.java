/*
 * Stand-in for FamiliarRecyclerView (not served): a RecyclerView with header and footer views,
 * and an empty view shown in its place while the adapter has no items.
 */
package cn.iwgang.familiarrecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class FamiliarRecyclerView extends RecyclerView {

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private Adapter inner;
    private View emptyView;
    private boolean keepShowHeadOrFooter;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapper.notifyDataSetChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }
    };

    private final Adapter<ViewHolder> wrapper = new Adapter<ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return TYPE_HEADER - 2 * position;
            }
            int inPosition = position - headers.size();
            if (inPosition < inner.getItemCount()) {
                return inner.getItemViewType(inPosition);
            }
            return TYPE_FOOTER - 2 * (inPosition - inner.getItemCount());
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            for (int i = 0; i < headers.size(); i++) {
                if (viewType == TYPE_HEADER - 2 * i) {
                    return new ViewHolder(headers.get(i)) {
                    };
                }
            }
            for (int i = 0; i < footers.size(); i++) {
                if (viewType == TYPE_FOOTER - 2 * i) {
                    return new ViewHolder(footers.get(i)) {
                    };
                }
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int inPosition = position - headers.size();
            if (position >= headers.size() && inPosition < inner.getItemCount()) {
                inner.onBindViewHolder(holder, inPosition);
            }
        }

        @Override
        public int getItemCount() {
            return headers.size() + (inner == null ? 0 : inner.getItemCount()) + footers.size();
        }
    };

    public FamiliarRecyclerView(Context context) {
        super(context);
    }

    public FamiliarRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FamiliarRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (inner != null) {
            inner.unregisterAdapterDataObserver(observer);
        }
        inner = adapter;
        inner.registerAdapterDataObserver(observer);
        super.setAdapter(wrapper);
        updateEmptyView();
    }

    public void addHeaderView(View view) {
        headers.add(view);
        wrapper.notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        wrapper.notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return headers.size();
    }

    public int getFooterViewsCount() {
        return footers.size();
    }

    /**
     * An empty view that has no parent yet is placed beside this list.
     *
     * @param keepShowHeadOrFooter keep the list shown while it has header or footer views
     */
    public void setEmptyView(View view, boolean keepShowHeadOrFooter) {
        this.emptyView = view;
        this.keepShowHeadOrFooter = keepShowHeadOrFooter;
        if (view.getParent() == null && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            parent.addView(view, parent.indexOfChild(this) + 1,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        boolean empty = inner == null || inner.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        boolean keep = keepShowHeadOrFooter && headers.size() + footers.size() > 0;
        setVisibility(empty && !keep ? GONE : VISIBLE);
    }
}
