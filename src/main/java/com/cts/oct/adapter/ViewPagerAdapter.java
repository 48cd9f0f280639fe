package com.cts.oct.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * PagerAdapter
 */
public class ViewPagerAdapter extends PagerAdapter {

    /**
     * Pages are supplied ready-made; this adapter only attaches and detaches them and never
     * inflates anything.
     */
    private List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    /**
     * 获取View数量
     *
     * @return View数量
     */
    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    /**
     * 初始化条目
     *
     * @param container 容器view
     * @param position  条目的位置
     * @return 该方法返回什么，第二个参数就会是什么
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The View itself is returned as the page key, which is what the identity check in
        // isViewFromObject relies on.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    /**
     * 销毁条目
     *
     * @param container 容器view
     * @param position  条目位置
     * @param object    instantiateItem()的返回值
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 是否为同一个对象
     *
     * @param view   新创建的这个条目
     * @param object instantiateItem()的返回值
     * @return true表示是同一个界面
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
