/*
 * Page hooks driven by BaseFragment: bindLayout supplies the layout, initData runs during view
 * creation, and initView and doBusiness run later.
 */
package com.example.revbaseview.base;

import android.os.Bundle;
import android.view.View;

public interface IBaseView {

    int bindLayout();

    void initView(Bundle savedInstanceState, View view);

    void initData(Bundle savedInstanceState);

    void doBusiness();

    //防抖点击事件
    void onDeBouncingClick(View v);
}
