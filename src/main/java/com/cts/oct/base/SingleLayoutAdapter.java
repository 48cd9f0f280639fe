/*
 * List adapter that inflates one layout for every item, whatever view type BaseListAdapter asks
 * for.
 */
package com.cts.oct.base;

public class SingleLayoutAdapter<T> extends BaseListAdapter<T> {
    private final int layoutId;
    public SingleLayoutAdapter(int layoutId){
        this.layoutId = layoutId;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layoutId;
    }
}
