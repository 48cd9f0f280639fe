/*
 * Shows the about screen and opens one of four fixed web pages in a web-view activity, depending
 * on which view was tapped.
 */
package com.cts.oct.i.b.fragment;

import android.view.View;

import com.cts.oct.R;
import com.cts.oct.base.BaseFragment;
import com.cts.oct.databinding.ImageGridBinding;
import com.cts.oct.util.IntentUtils;

public class AboutFragment extends BaseFragment<ImageGridBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initViews() {
        // The layout's views call onClick through this binding variable, so tapping any bound view
        // runs the switch below.
        binding.setClickListener(this::onClick);
    }

    public void onClick(View v) {
        // Ids not listed fall through the switch and nothing happens; each listed id maps to
        // exactly one page.
        switch (v.getId()) {
            case R.id.info_top_iv:
                IntentUtils.startWVActivity(getActivity(), "https://portal.example/app-webview/index.html");
                break;
            case R.id.info_middle_iv:
                IntentUtils.startWVActivity(getActivity(), "https://portal.example/app-webview/howToWork.html");
                break;
            case R.id.about_cert_tv:
                IntentUtils.startWVActivity(getActivity(), "https://portal.example/app-webview/certification.html");
                break;
            case R.id.about_level_tv:
                IntentUtils.startWVActivity(getActivity(), "https://portal.example/app-webview/leveling-framework.html");
                break;
        }
    }
}
