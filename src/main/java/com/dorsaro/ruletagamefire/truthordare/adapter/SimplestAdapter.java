/*
 * Generic BaseAdapter over a replaceable list. getView inflates the row layout only when no
 * recycled view is given, then builds a holder of the given class by reflection and keeps it in
 * the view's tag. The holder then binds the item at each position, and can reach its adapter
 * through getAdapter.
 */
package com.dorsaro.ruletagamefire.truthordare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter that inflates one row layout and binds each row through a holder of the given
 * class, made with its (View) constructor.
 */
public class SimplestAdapter<T> extends BaseAdapter {
    private final Context context;
    private final Class<? extends ViewHolder<T>> holderClass;
    private final int layout;
    private List<T> data;

    public SimplestAdapter(Context context, Class<? extends ViewHolder<T>> holderClass, int layout, List<T> data) {
        this.context = context;
        this.holderClass = holderClass;
        this.layout = layout;
        this.data = data;
    }

    /**
     * Only swaps the list reference; the caller must call notifyDataSetChanged for the list view
     * to redraw.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when items are added or removed ahead of it.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder<T> holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
            try {
                // getConstructor finds only a public (View) constructor; a holder class without
                // one, or whose constructor throws, ends in IllegalStateException.
                holder = holderClass.getConstructor(View.class).newInstance(convertView);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            holder.adapter = this;
            convertView.setTag(holder);
        } else {
            // A recycled view already carries the holder set in the branch above, so neither
            // inflation nor reflection repeats.
            holder = (ViewHolder<T>) convertView.getTag();
        }
        holder.setData(context, getItem(position));
        return convertView;
    }

    public abstract static class ViewHolder<T> {
        private SimplestAdapter<T> adapter;

        public ViewHolder(View itemView) {
        }

        public abstract void setData(Context context, T item);

        public SimplestAdapter<T> getAdapter() {
            return adapter;
        }
    }
}
