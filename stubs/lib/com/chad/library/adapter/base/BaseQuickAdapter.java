// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: one layout per row bound by convert(), an optional
// header row, click listeners reporting data positions, and load-more asked for when the last row is bound.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x111;
    private final int layoutResId;
    protected Context mContext;
    private List<T> mData;
    private LinearLayout headerLayout;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private OnItemChildClickListener itemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled, loading, loadMoreEnd;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public void setOnItemClickListener(OnItemClickListener l) { itemClickListener = l; }

    public void setOnItemLongClickListener(OnItemLongClickListener l) { itemLongClickListener = l; }

    public void setOnItemChildClickListener(OnItemChildClickListener l) { itemChildClickListener = l; }

    public void setOnLoadMoreListener(RequestLoadMoreListener l) {
        loadMoreListener = l;
        loadMoreEnabled = true;
        loading = loadMoreEnd = false;
    }

    /**
     * The recyclerView argument is ignored in this stub, unlike the library, which attaches the
     * adapter to it.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener l, RecyclerView recyclerView) { setOnLoadMoreListener(l); }

    /** The requested page has arrived and more may follow: the next bind of the last row may ask again. */
    public void loadMoreComplete() { loading = loadMoreEnd = false; }

    /** The requested page failed: the next bind of the last row may ask again. */
    public void loadMoreFail() { loading = false; }

    /** No more pages: load-more is not asked for again until setNewData. */
    public void loadMoreEnd() {
        loading = false;
        loadMoreEnd = true;
    }

    /** Turns load-more off when all rows fit on the screen (checked after the next layout). */
    public void disableLoadMoreIfNotFullPage(final RecyclerView recyclerView) {
        loadMoreEnabled = false;
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                int last = getItemCount() - 1;
                if (lm instanceof LinearLayoutManager) {
                    LinearLayoutManager l = (LinearLayoutManager) lm;
                    if (l.findFirstCompletelyVisibleItemPosition() == 0 && l.findLastCompletelyVisibleItemPosition() == last) return;
                    loadMoreEnabled = true;
                    if (l.findLastVisibleItemPosition() == last) requestLoadMore();
                } else loadMoreEnabled = true;
            }
        });
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loading = loadMoreEnd = false;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position + getHeaderLayoutCount());
    }

    public void addHeaderView(View header) {
        boolean first = headerLayout == null;
        if (first) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        if (first) notifyItemInserted(0);
    }

    private int getHeaderLayoutCount() { return headerLayout == null ? 0 : 1; }

    /** The view viewId of the row shown at this layout position, or null when that row is not on screen. */
    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        BaseViewHolder h = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        return h == null ? null : h.getView(viewId);
    }

    void onChildClick(View v, int layoutPosition) {
        if (itemChildClickListener != null)
            itemChildClickListener.onItemChildClick(this, v, layoutPosition - getHeaderLayoutCount());
    }

    /**
     * Counts only the header row and the data rows, unlike the library, which also counts footer,
     * empty-view and load-more rows; none of those exist in this stub.
     */
    @Override
    public int getItemCount() { return getHeaderLayoutCount() + mData.size(); }

    @Override
    public int getItemViewType(int position) { return position < getHeaderLayoutCount() ? HEADER_VIEW : 0; }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW) return (K) new BaseViewHolder(headerLayout);
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
        });
        holder.itemView.setOnLongClickListener(v -> itemLongClickListener != null
                && itemLongClickListener.onItemLongClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount()));
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == HEADER_VIEW) return;
        convert(holder, mData.get(position - getHeaderLayoutCount()));
        // Load-more is asked for directly when the last data row is bound, and no load-more row is
        // added, unlike the library, which shows loading, failed and end states in an extra last
        // row.
        if (position == getItemCount() - 1) requestLoadMore();
    }

    private void requestLoadMore() {
        if (loadMoreListener == null || !loadMoreEnabled || loading || loadMoreEnd) return;
        loading = true;
        handler.post(() -> loadMoreListener.onLoadMoreRequested());
    }

    /** In a grid the header spans the whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof GridLayoutManager)) return;
        final GridLayoutManager g = (GridLayoutManager) lm;
        g.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItemViewType(position) == HEADER_VIEW ? g.getSpanCount() : 1;
            }
        });
    }
}
