package com.cts.oct.base;

public class BaseListAdapter2<T> extends BaseListAdapter<T> {
    private final int layoutId;
    public BaseListAdapter2(int layoutId){
        this.layoutId = layoutId;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layoutId;
    }
}
