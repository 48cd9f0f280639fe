/*
 * Builds one ViewPager page per enrolment, showing its name, vocabulary count and description, or,
 * for an enrolment that is enrolled but not started, a start label with a countdown to its expiry
 * time. instantiateItem inflates each page, tags it with its position and wires both the detail
 * and operator texts to the same click callback. setPrimaryItem stores the shown page's index, and
 * getItemPosition compares page tags with it so that a data-set change rebuilds only that page.
 */
package com.cts.oct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cts.oct.R;
import com.cts.oct.model.bean.EnrolmentInformationBean;
import com.cts.oct.util.TimeUtils;

import java.util.List;

public class EnrolmentPagerAdapter extends PagerAdapter {
    private Context context;
    private List<EnrolmentInformationBean> enrolments;
    private OnEnrolmentClickListener listener;
    /**
     * Index last passed to setPrimaryItem; starts at 0 and is matched against page tags in
     * getItemPosition.
     */
    private int selectedPosition;

    public EnrolmentPagerAdapter(Context context, List<EnrolmentInformationBean> enrolments) {
        this.context = context;
        // The list is kept by reference, not copied; getCount and instantiateItem read it live.
        this.enrolments = enrolments;
    }

    @Override
    public int getCount() {
        return enrolments == null ? 0 : enrolments.size();
    }

    /**
     * @return POSITION_NONE，则会重新创建界面，否则保留原界面
     */
    @Override
    public int getItemPosition(Object object) {
        View view = (View) object;
        // The tag is the Integer set in instantiateItem, unboxed here; e.g. with page 2 primary,
        // page 2 gets POSITION_NONE while pages 1 and 3 keep their views.
        if (selectedPosition == (int) view.getTag()) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching because the view is added to the container by hand below and
        // returned as the page key that isViewFromObject compares by identity.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_vp_test, container, false);
        view.setTag(position);
        EnrolmentInformationBean enrolment = enrolments.get(position);
        TextView levelTv = view.findViewById(R.id.level_tv);
        TextView vocabulariesTv = view.findViewById(R.id.vocabularies_tv);
        TextView descTv = view.findViewById(R.id.desc_tv);
        TextView detailTv = view.findViewById(R.id.detail_tv);
        TextView enrolledTv = view.findViewById(R.id.enrolled_tv);
        TextView operatorTv = view.findViewById(R.id.operator_tv);
        TextView timeRemainingTv = view.findViewById(R.id.time_remaining_tv);
        LinearLayout enrolledStatusLayout = view.findViewById(R.id.enrolled_status_ll);
        levelTv.setText(enrolment.getName());
        vocabulariesTv.setText(String.format(context.getResources().getString(R.string.vocabularies), enrolment.getNo_of_basic_vocabularies()));
        descTv.setText(enrolment.getDescription());

        // Enrolled-but-not-started pages swap the description and vocabulary line for the enrolled
        // badge and a countdown built from the expiry time.
        if (enrolment.isIs_enrolled_but_not_started()) {
            operatorTv.setText(context.getResources().getString(R.string.start));
            enrolledTv.setVisibility(View.VISIBLE);
            descTv.setVisibility(View.GONE);
            vocabulariesTv.setVisibility(View.GONE);
            enrolledStatusLayout.setVisibility(View.VISIBLE);
            timeRemainingTv.setText(TimeUtils.formatCountdown(enrolment.getTime_expiration(), "%dDays %dHours %dMinutes"));
        } else {
            descTv.setVisibility(View.VISIBLE);
            vocabulariesTv.setVisibility(View.VISIBLE);
            enrolledTv.setVisibility(View.GONE);
            enrolledStatusLayout.setVisibility(View.GONE);
            // Level picks the label: level 6 or lower shows enroll now, level 7 and above select a
            // test.
            operatorTv.setText(enrolment.getLevel() <= 6 ? context.getResources().getString(R.string.enroll_now) : context.getResources().getString(R.string.select_a_test));
        }

        // listener is read at click time, so one set after the page was built still gets clicks;
        // position is the one captured here, and the clicked view tells detail and operator taps
        // apart.
        detailTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, getEnrolment(position));
            }
        });

        operatorTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, getEnrolment(position));
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setOnEnrolmentClickListener(OnEnrolmentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        selectedPosition = position;
    }

    public EnrolmentInformationBean getEnrolment(int position) {
        return enrolments == null ? null : enrolments.get(position);
    }

    public interface OnEnrolmentClickListener {
        void onItemClick(View view, EnrolmentInformationBean enrolment);
    }
}
