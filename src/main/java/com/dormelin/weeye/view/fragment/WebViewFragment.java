/*
 * newInstance stores url, title and type in the arguments. onCreateView builds a bare WebView in
 * code and loads the url into it.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * A tab that shows a web page (the explore page of the main screen).
 */
public class WebViewFragment extends Fragment {

    public static WebViewFragment newInstance(String url, String title, int type) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        // With no arguments or an empty url, the fragment shows an empty WebView.
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
