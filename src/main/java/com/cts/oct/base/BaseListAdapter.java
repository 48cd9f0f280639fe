/*
 * RecyclerView adapter base that keeps its items in an ArrayList and binds each one through
 * BindingViewHolder's bean and clickListener variables. Whole-row clicks and child-view clicks go
 * to optional listeners, along with the bound position. setData, addData and clearData call
 * notifyDataSetChanged, so every row rebinds; refreshItem is the only single-row update.
 */
package com.cts.oct.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over one internal list. The view type is the layout id from getLayoutId(position), and
 * onCreateViewHolder inflates it directly.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {
    private List<T> data = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;

    /**
     * The argument is the adapter position, since getItemViewType passes it through; the layout
     * resource id returned also serves as the view type.
     */
    protected abstract int getLayoutId(int viewType);

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
    public void setOnItemChildClickListener(OnItemChildClickListener listener){
        this.itemChildClickListener = listener;
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // Both listeners capture the position at bind time, which matches the list because each
        // data change here rebinds every row.
        holder.itemView.setOnClickListener(v->{
            if(itemClickListener != null){
                itemClickListener.onItemClick(this, v, position);
            }
        });
        holder.bind(getItem(position), (v)->{
            if(itemChildClickListener != null){
                itemChildClickListener.onItemChildClick(this, v, position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutId(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType, parent, false);
        return new BindingViewHolder(binding);
    }

    @Nullable
    public T getItem(int position) {
        // data is set at construction and never reassigned, so this never returns null for that
        // reason; an out-of-range position throws IndexOutOfBoundsException.
        return data == null ? null : data.get(position);
    }

    public void setData(List<T> v){
        // Two notifications follow: one after clearing and one after adding; a null list leaves
        // the adapter empty.
        clearData();
        addData(v);
    }
    public void addData(List<T> v){
        if(v !=null){
            // A null list adds nothing, but the change is still notified.
            data.addAll(v);
        }
        notifyDataSetChanged();
    }

    public void clearData(){
        data.clear();
        notifyDataSetChanged();
    }

    public void refresh(){
        notifyDataSetChanged();
    }

    public void refreshItem(int position){
        notifyItemChanged(position);
    }

    public interface OnItemChildClickListener {

        void onItemChildClick(BaseListAdapter adapter, View view, int position);
    }

    public interface OnItemClickListener {

        void onItemClick(BaseListAdapter adapter, View view, int position);
    }
}
