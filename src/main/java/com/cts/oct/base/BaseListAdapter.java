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
 * b(ViewGroup, int) inflates it directly.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.g_2<BindingViewHolder> {
    private List<T> data = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;

    protected abstract int getLayoutId(int viewType);

    @Override
    public int a() {
        return data == null ? 0 : data.size();
    }
    public void setOnItemChildClickListener(OnItemChildClickListener listener){
        this.itemChildClickListener = listener;
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    public void b(BindingViewHolder holder, int position) {
        // Both listeners report the position captured at this bind, not a position looked up at
        // click time.
        holder.a.setOnClickListener(v->{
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
    public int b(int position) {
        return getLayoutId(position);
    }

    @Override
    public BindingViewHolder b(ViewGroup parent, int viewType) {
        ViewDataBinding binding = androidx.databinding.g_2.a(LayoutInflater.from(parent.getContext()),
                viewType, parent, false);
        return new BindingViewHolder(binding);
    }

    @Nullable
    public T getItem(int position) {
        // A position outside the list throws from List.get.
        return data == null ? null : data.get(position);
    }

    public void setData(List<T> v){
        // Replaces the contents. setData(null) leaves the list empty and still notifies.
        clearData();
        addData(v);
    }
    public void addData(List<T> v){
        // Appends the items. A null list adds nothing but still triggers a full refresh.
        if(v !=null){
            data.addAll(v);
        }
        d(); // notifyDataSetChanged
    }

    public void clearData(){
        data.clear();
        d();
    }

    public interface OnItemChildClickListener {

        void onItemChildClick(BaseListAdapter adapter, View view, int position);
    }

    public interface OnItemClickListener {

        void onItemClick(BaseListAdapter adapter, View view, int position);
    }
}
