// Stand-in for androidx.recyclerview.widget.RecyclerView: a plain LinearLayout that, on
// setAdapter and on each change of the data (adapter.mObservable.notifyChanged()), creates and binds one view per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    public abstract static class Adapter<VH extends ViewHolder> {
        /** Tells the list of changed data: mObservable.notifyChanged() is notifyDataSetChanged. */
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        View createBoundView(ViewGroup parent, int position) {
            // View type is always 0 and a new holder is made for every item; androidx asks
            // getItemViewType and reuses recycled holders.
            VH holder = onCreateViewHolder(parent, 0);
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    /** notifyChanged() tells the list that the data changed. */
    public static class AdapterDataObservable extends DataSetObservable {
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private Adapter<?> adapter;
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindAll();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) adapter.mObservable.unregisterObserver(observer);
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.mObservable.registerObserver(observer);
            newAdapter.onAttachedToRecyclerView(this);
        }
        bindAll();
    }

    /** Kept for the callers; this list never scrolls, so they are never called. */
    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    private void bindAll() {
        // Every change rebuilds all item views at once; androidx creates only the visible ones and
        // lays out nothing without a layout manager.
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0, count = adapter.getItemCount(); i < count; i++) addView(adapter.createBoundView(this, i));
    }
}
