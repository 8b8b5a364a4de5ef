/*
 * Lets the user pick a region and hands it back to the caller as an activity result. The presenter
 * is injected first and loaded from the intent extras or saved state. It then supplies both the
 * grouped list with its letter index and the flat region list used for searching. Typing in the
 * search box swaps the recycler's adapter between the grouped adapter and a freshly built flat
 * search adapter. Both routes end in selectRegionCallback, which sets RESULT_OK with the chosen
 * RegionInfo and finishes.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.RegionGroup;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.SelectRegionView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.DaggerRegionComponent;
import com.dormelin.weeye.di.modules.RegionModule;
import com.dormelin.weeye.presenter.RegionContract;
import com.dormelin.weeye.presenter.RegionPresenter;
import com.dormelin.weeye.view.adapter.RegionAdapter;
import com.dormelin.weeye.view.adapter.SearchRegionAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts both as the contract view for the presenter and as the callback the grouped adapter calls
 * when a row is tapped.
 */
public class RegionActivity extends BaseActivity implements RegionContract.View, RegionAdapter.SelectRegionCallback {

    @BindView(R.id.recycler_region)
    RecyclerView recyclerRegion;

    @Inject
    RegionPresenter presenter;
    @BindView(R.id.select_region_view)
    SelectRegionView selectRegionView;

    @BindView(R.id.et_region_search)
    EditText etRegionSearch;

    /**
     * Created once in initView and kept so the grouped list can be put back when the search box is
     * cleared, and so the index bar can read its groups.
     */
    RegionAdapter regionAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection must run before initData, because initData and initView read the presenter
        // straight away.
        DaggerRegionComponent.builder()
                .regionModule(new RegionModule(this))
                .build()
                .inject(this);
        initData(savedInstanceState == null ? getIntent().getExtras() : savedInstanceState);
    }

    @Override
    public void initData(Bundle bundle) {
        // Intent extras win over the bundle passed in whenever they exist, so the saved state is
        // used only when the activity was started without extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bundle = extras;
        }
        if (bundle == null) finish();
        presenter.initData(bundle);
        initView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.user_country));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerRegion.setLayoutManager(layoutManager);
        regionAdapter = new RegionAdapter(this, presenter.getRegionBean().getRegionGroupList(), this);
        recyclerRegion.setAdapter(regionAdapter);
        initEvent();
        etRegionSearch.setVisibility(View.VISIBLE);
        etRegionSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full list is shown only when the search box is empty.
                if (s.length() == 0) {
                    // With an empty query, en and zh get the grouped list with its letter index;
                    // any other language gets a flat list of all regions, and the index bar is
                    // hidden.
                    if (presenter.getCurLanguage().equals("en") || presenter.getCurLanguage().equals("zh")) {
                        recyclerRegion.setAdapter(regionAdapter);
                        selectRegionView.setVisibility(View.VISIBLE);
                    } else {
                        SearchRegionAdapter searchRegionAdapter = new SearchRegionAdapter(RegionActivity.this);
                        searchRegionAdapter.setNewData(presenter.getRegions());
                        searchRegionAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, position));
                        recyclerRegion.setAdapter(searchRegionAdapter);
                        selectRegionView.setVisibility(View.GONE);
                    }

                } else {
                    // Each keystroke builds a new search adapter over the filtered results rather
                    // than updating the previous one.
                    SearchRegionAdapter searchRegionAdapter = new SearchRegionAdapter(RegionActivity.this);
                    searchRegionAdapter.setNewData(getSearchData());
                    searchRegionAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, position));
                    recyclerRegion.setAdapter(searchRegionAdapter);
                    selectRegionView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private ArrayList<RegionInfo> getSearchData() {
        // Matching ignores case and any spaces around the query; a region matches when the query
        // is a substring of its name or of its display name. The continue keeps a region that
        // matches both from being added twice; for query "ger", "Germany" is added on the name
        // test alone.
        String region = etRegionSearch.getText().toString().trim().toLowerCase();
        ArrayList<RegionInfo> newList = new ArrayList<>();
        List<RegionInfo> regions = presenter.getRegions();
        for (RegionInfo data : regions) {
            if (data.getRegionName().toLowerCase().contains(region)) {
                newList.add(data);
                continue;
            }
            if (data.getRegionDisplayName().toLowerCase().contains(region)) {
                newList.add(data);
            }
        }
        return newList;
    }

    /**
     * Shared by every search adapter's click listener; the tapped row is looked up by position in
     * that adapter's own data, not in the full list.
     */
    private void onItemClick(BaseQuickAdapter<RegionInfo, ? extends BaseViewHolder> adapter, int position) {
        RegionInfo regionInfo = adapter.getItem(position);
        selectRegionCallback(regionInfo);
    }

    private void initEvent() {
        // The index letters come from the presenter's initials, while the scroll target is
        // computed from the grouped adapter's data.
        selectRegionView.setWORDS(presenter.getRegionBean().getinitialsNames());
        selectRegionView.setOnIndexChangeListener(letter -> {
            // The position counts the rows before the matching group: one row per group plus one
            // row per region in it. With groups A (3 regions) and B (2 regions), tapping B gives 0
            // + 1 + 3 = 4. If no group has the letter, nothing scrolls.
            int position = 0;
            List<RegionGroup> data = regionAdapter.getData();
            if (null != data && data.size() > 0) {
                for (RegionGroup group : data) {
                    if (group.getFirstLetter().equals(letter)) {
                        RecyclerView.LayoutManager layoutManager = recyclerRegion.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
                            break;
                        }
                    }
                    position += 1 + group.getRegions().size();
                }
            }
        });
    }

    @Override
    public void selectRegionCallback(RegionInfo regionInfo) {
        // Puts the choice under the key "regionInfo" before finishing, so the caller reads it from
        // the result intent.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("regionInfo", regionInfo);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
