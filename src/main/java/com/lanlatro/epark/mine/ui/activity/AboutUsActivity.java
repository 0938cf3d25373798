/*
 * Lists the about rows from the configuration in a RecyclerView. Two item delegates draw the rows,
 * and each delegate's own type check decides which rows it takes.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.mine.adapter.AboutCommonItemView;
import com.lanlatro.epark.mine.adapter.AboutHeadItemView;
import com.lanlatro.epark.mine.interfaces.AboutUsContract;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * About us: the configured rows (head with name and version, application, service phone, website,
 * work time).
 */
public class AboutUsActivity extends BasisActivity<BasePresenter> implements AboutUsContract.IViewSub {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(R.string.about_title, this, null);
        RecyclerView list = findViewById(R.id.about_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The rows and their order come from Configurator's getAbout list as it stands.
        MultiItemTypeAdapter<ItemConfigure> adapter = new MultiItemTypeAdapter<>(this, Configurator.getConfigure().getAbout());
        // Draws the head row holding name and version.
        adapter.addItemViewDelegate(new AboutHeadItemView());
        // Draws the remaining plain rows.
        adapter.addItemViewDelegate(new AboutCommonItemView());
        list.setAdapter(adapter);
    }
}
