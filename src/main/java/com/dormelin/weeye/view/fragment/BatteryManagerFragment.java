/*
 * Shows a camera's power statistics for either today or the past week, chosen by the index
 * argument. Depending on bits of the camera's sti value, it pages through device history for data
 * point 204, sorts each decoded record by timestamp into timeList buckets, then averages each
 * bucket into battery and Wi-Fi line charts, and it can also decode the cached wake alert JSON
 * into totals shown in four text views. History requests run one page at a time, each callback
 * issuing the next request while a page comes back full, so the charts are drawn only after the
 * last page. setData must run before any history arrives, since the callbacks index into the
 * bucket lists it creates.
 */
package com.dormelin.weeye.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.util.TimeUtil;
import com.fenrofen.sdk.FenrofenIotManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.BatteryManagerDpstiBean;
import com.fenrofen.sdk.bean.BatteryManagerInfoBean;
import com.fenrofen.sdk.bean.BatteryManagerItemInfoBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.SdkUtils;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

public class BatteryManagerFragment extends BaseFragment {
    public View mFragmentView;
    private LinearLayout mLlBattery;
    private LineChart lcv_battery;
    private LineChart lcv_wifi;
    private LinearLayout mLlWifi;
    private LinearLayout mLlTime;
    private LinearLayout mLlWt;
    private TextView mTvWt;
    private LinearLayout mLlPt;
    private TextView mTvPt;
    private LinearLayout mLlTimes;
    private LinearLayout mLlAc;
    private TextView mTvAc;
    private LinearLayout mLlMc;
    private TextView mTvMc;
    /**
     * Period selector from the index argument: 0 gives 25 hourly buckets and any other value gives
     * 7 daily buckets, but setChartXAxis adds date labels only when it is exactly 1.
     */
    private int current = 0;
    /**
     * Device serial from the arguments; it goes through SdkUtils.formatSn before being put into
     * the history request.
     */
    private String sn = "";
    /**
     * History page to request next; it starts at 1, is advanced by the success callback after each
     * full page and is never reset, so records from earlier pages stay in timeList.
     */
    private int page = 1;
    /**
     * One list of decoded records per time bucket, indexed by bucket number; its size (25 or 7) is
     * fixed by setData, and the indexes later become the chart's x positions.
     */
    private List<List<BatteryManagerItemInfoBean>> timeList = new ArrayList<>();
    private DeviceParams deviceParams;
    private CameraInfo cameraInfo;
    private LineChart mLcvBattery;
    private LineChart mLcvWifi;

    /**
     * initView reads both arguments back, so the fragment must be built through this factory;
     * without them getArguments() returns null and initView fails.
     */
    public static BatteryManagerFragment newInstance(int index, String sn) {
        BatteryManagerFragment fragment = new BatteryManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("sn", sn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.fragment_battery_manager, container, false);
        initView();
        return mFragmentView;
    }


    /**
     * Binds the views, reads the arguments, then starts up to two independent loads; setData runs
     * before initData so the buckets exist when history arrives.
     */
    private void initView() {
        lcv_battery = mFragmentView.findViewById(R.id.lcv_battery);
        lcv_wifi = mFragmentView.findViewById(R.id.lcv_wifi);
        mLlBattery = (LinearLayout) mFragmentView.findViewById(R.id.ll_battery);
        mLlWifi = (LinearLayout) mFragmentView.findViewById(R.id.ll_wifi);
        mLlTime = (LinearLayout) mFragmentView.findViewById(R.id.ll_time);
        mLlWt = (LinearLayout) mFragmentView.findViewById(R.id.ll_wt);
        mTvWt = (TextView) mFragmentView.findViewById(R.id.tv_wt);
        mLlPt = (LinearLayout) mFragmentView.findViewById(R.id.ll_pt);
        mTvPt = (TextView) mFragmentView.findViewById(R.id.tv_pt);
        mLlTimes = (LinearLayout) mFragmentView.findViewById(R.id.ll_times);
        mLlAc = (LinearLayout) mFragmentView.findViewById(R.id.ll_ac);
        mTvAc = (TextView) mFragmentView.findViewById(R.id.tv_ac);
        mLlMc = (LinearLayout) mFragmentView.findViewById(R.id.ll_mc);
        mTvMc = (TextView) mFragmentView.findViewById(R.id.tv_mc);
        current = getArguments().getInt("index");
        sn = getArguments().getString("sn");
        setData();
        cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        // sti is used as a bit set: bit 1 enables the battery and Wi-Fi charts, bit 2 the wake
        // statistics. For example sti = 3 shows both, sti = 2 only the statistics, and 0 or a
        // negative value shows neither section.
        int sti = cameraInfo.getSti();
        if (sti > 0) {
            if (1 == (sti & 1)) {
                mLlBattery.setVisibility(View.VISIBLE);
                mLlWifi.setVisibility(View.VISIBLE);
                initData();
            }
            if (2 == (sti & 2)) {
                mLlTime.setVisibility(View.VISIBLE);
                mLlTimes.setVisibility(View.VISIBLE);
                getWakeAlert();
            }
        }
    }

    /**
     * Rebuilds timeList with empty buckets: 25 for today (i runs 0 through 24 inclusive) and 7 for
     * the week. These counts must match the loops in initData and the x-axis ranges in
     * setChartXAxis.
     */
    private void setData() {
        timeList.clear();
        if (current == 0) {
            for (int i = 0; i <= 24; i++) {
                ArrayList<BatteryManagerItemInfoBean> objects = new ArrayList<>();
                timeList.add(i, objects);
            }
        } else {
            for (int i = 0; i < 7; i++) {
                ArrayList<BatteryManagerItemInfoBean> objects = new ArrayList<>();
                timeList.add(i, objects);
            }
        }
    }

    /**
     * Requests one page of history for data point 204 over the chosen window; its callback either
     * requests the next page or draws the charts.
     */
    private void initData() {
        long maxTime;
        final long minTime;
        // Today window: from one hour before TimeUtil.getStartTime() up to now, both in seconds,
        // which the 25 hourly buckets cover. Week window: the 604800 seconds (7 days) ending at
        // TimeUtil.getStartTime().
        if (current == 0) {
            minTime = TimeUtil.getStartTime() - 3600;
            maxTime = System.currentTimeMillis() / 1000;
        } else {
            maxTime = TimeUtil.getStartTime();
            minTime = maxTime - (24 * 3600 * 7);
        }
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        BaseJSONArray baseJSONArray = new BaseJSONArray();
        baseJSONArray.put(0, 204);
        baseJSONObject.put("dps", baseJSONArray);
        baseJSONObject.put("deviceid", SdkUtils.formatSn(sn));
        baseJSONObject.put("start", minTime);
        baseJSONObject.put("end", maxTime);
        baseJSONObject.put("page", page);
        // Page size 256; the callback takes a page of exactly this size as a sign that more may
        // follow, so the two numbers must change together.
        baseJSONObject.put("size", 256);
        FenrofenIotManager.getInstance().getDeviceHistory(baseJSONObject, new IBaseModelCallback<BatteryManagerInfoBean>() {
            @Override
            public void onSuccess(BatteryManagerInfoBean binfo) {
                // The callback can arrive after the fragment is detached; returning here keeps it
                // away from views and getResources, which throws when the fragment is not
                // attached.
                if (!isAdded()) {
                    return;
                }
                if (binfo != null && binfo.get$204() != null && binfo.get$204().size() > 0) {
                    for (BatteryManagerInfoBean._$204DTO dto : binfo.get$204()) {
                        if (current == 0) {
                            for (int i = 0; i <= 24; i++) {
                                // Bucket i holds timestamps in [minTime + i*3600, minTime +
                                // (i+1)*3600). For example t = minTime + 7300 lands in bucket 2,
                                // since 7200 <= 7300 < 10800. A record that matches no bucket is
                                // dropped.
                                if (minTime + i * 3600 <= dto.getT() && dto.getT() < minTime + (i + 1) * 3600) {
                                    // Each record's value is a JSON string, decoded into an item
                                    // whose bt and wifi fields showChart averages.
                                    BatteryManagerItemInfoBean fromJson = GsonUtil.fromJson(dto.getValue(), BatteryManagerItemInfoBean.class);
                                    List<BatteryManagerItemInfoBean> infoBeans = timeList.get(i);
                                    infoBeans.add(fromJson);
                                    timeList.set(i, infoBeans);
                                    break;
                                }
                            }
                        } else {
                            for (int i = 0; i < 7; i++) {
                                // Same half-open rule with 86400-second days, so t = minTime +
                                // 90000 goes to bucket 1.
                                if (minTime + i * 24 * 3600 <= dto.getT() && dto.getT() < minTime + (i + 1) * 24 * 3600) {
                                    BatteryManagerItemInfoBean fromJson = GsonUtil.fromJson(dto.getValue(), BatteryManagerItemInfoBean.class);
                                    List<BatteryManagerItemInfoBean> infoBeans = timeList.get(i);
                                    infoBeans.add(fromJson);
                                    timeList.set(i, infoBeans);
                                    break;
                                }
                            }
                        }

                    }
                } else if (page == 1) {
                    mLlBattery.setVisibility(View.GONE);
                    mLlWifi.setVisibility(View.GONE);
                }
                // When the response or its list is null, neither branch runs, so no further page
                // is requested and no chart is drawn.
                if (binfo != null && binfo.get$204() != null) {
                    // a full page means more history may follow
                    if (binfo.get$204().size() == 256) {
                        // Recursing before drawing keeps every page in timeList, so the chart is
                        // built once from the full set.
                        page++;
                        initData();
                    } else {
                        // This also runs after an empty first page, drawing empty data into the
                        // sections hidden above.
                        showChart();
                    }
                }

            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }
        });
    }

    /**
     * Decodes the wake alert JSON cached in the device params and fills the four statistics for
     * today or the week. With no cached string, both times show TimeUtil.timeToHour(0) and both
     * counts show 0.
     */
    private void getWakeAlert() {
        deviceParams = getCachedDeviceParams();
        if (!TextUtils.isEmpty(deviceParams.getWakeAlertTime())) {
            BatteryManagerDpstiBean bean = GsonUtil.fromJson(deviceParams.getWakeAlertTime(), BatteryManagerDpstiBean.class);
            if (current == 0) {
                setTodayData(bean);
            } else {
                setWeekData(bean);
            }
        } else {
            mTvWt.setText(TimeUtil.timeToHour(0, getContext()));
            mTvPt.setText(TimeUtil.timeToHour(0, getContext()));
            mTvAc.setText("0");
            mTvMc.setText("0");
        }
    }

    /**
     * Turns each non-empty bucket into one point at x = bucket index, holding the integer average
     * of its bt and wifi values. For bt values 81 and 82 the point is 163 / 2 = 81, truncated.
     * Empty buckets add no point, so the line skips those positions rather than dropping to zero.
     */
    private void showChart() {
        ArrayList<Entry> batteryDatas = new ArrayList<>();
        ArrayList<Entry> wifiDatas = new ArrayList<>();
        for (int i = 0; i < timeList.size(); i++) {
            List<BatteryManagerItemInfoBean> infoBeans = timeList.get(i);
            int size = infoBeans.size();
            if (size > 0) {
                int battery = 0;
                int wifi = 0;
                for (int j = 0; j < size; j++) {
                    battery += infoBeans.get(j).getBt();
                    wifi += infoBeans.get(j).getWifi();
                }
                batteryDatas.add(new Entry(i, battery / size));
                wifiDatas.add(new Entry(i, (wifi / size)));
            }
        }

        // Each chart is styled and given its axes before setChartData, which assigns the data and
        // starts the animation.
        setChart(lcv_battery);
        setChartXAxis(lcv_battery);
        setChartYAxis(lcv_battery);
        setChartData(lcv_battery, batteryDatas, 1);
        setChart(lcv_wifi);
        setChartXAxis(lcv_wifi);
        setChartYAxis(lcv_wifi);
        setChartData(lcv_wifi, wifiDatas, 2);
    }

    /**
     * Type 1 draws the battery line in the main color; any other type draws the filled blue Wi-Fi
     * line. Point values are not drawn.
     */
    protected void setChartData(LineChart chartView, ArrayList<Entry> datas, int type) {
        LineDataSet set = new LineDataSet(datas, "");
        set.setDrawValues(false);
        if (type == 1) {
            set.setColor(getResources().getColor(R.color.color_main));
            set.setCircleColor(getResources().getColor(R.color.color_main));
        } else {
            set.setColor(Color.parseColor("#438AE6"));
            set.setCircleColor(Color.parseColor("#438AE6"));
            set.setFillDrawable(getResources().getDrawable(R.drawable.bg_mix_line_charts));
            set.setDrawFilled(true);
        }
        set.setLineWidth(1f);
        set.setCircleRadius(2f);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawCircleHole(false);
        LineData lineData = new LineData(set);
        chartView.setData(lineData);
        chartView.animateX(500);
    }

    /**
     * Both charts share a fixed 0 to 100 scale. With five forced labels the right axis gets 0, 25,
     * 50, 75 and 100, and the formatter blanks 25 and 75, so only 0%, 50% and 100% appear; the
     * left axis is hidden.
     */
    private void setChartYAxis(LineChart chartView) {
        YAxis axisLeft = chartView.getAxisLeft();
        YAxis axisRight = chartView.getAxisRight();
        axisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == 25 || value == 75) {
                    return "";
                } else {
                    return (int) value + "%";
                }
            }
        });
        axisLeft.setLabelCount(5, true);
        axisRight.setLabelCount(5, true);
        chartView.getAxisLeft().setEnabled(false);
        axisLeft.setAxisMaximum(100);
        axisLeft.setAxisMinimum(0);
        axisRight.setAxisMaximum(100);
        axisRight.setAxisMinimum(0);
    }

    /**
     * X values are bucket indexes: 0 to 24 for today and 0 to 6 for the week.
     */
    private void setChartXAxis(LineChart chartView) {
        XAxis xAxis = chartView.getXAxis();
        if (current == 1) {
            // Week labels turn index i back into the start of bucket i, TimeUtil.getStartTime()
            // minus 7 days plus i days, the same as minTime + i * 86400 in initData, formatted by
            // TimeUtil.toYR.
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return TimeUtil.toYR(TimeUtil.getStartTime() - 24 * 3600 * 7 + ((int) (value)) * (24 * 3600));
                }
            });
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0);
        // Today mode sets no formatter, so its labels are the raw bucket numbers, at most 12 of
        // them.
        if (current == 0) {
            xAxis.setAxisMaximum(24);
            xAxis.setLabelCount(12, false);
        } else {
            xAxis.setAxisMaximum(6);
            xAxis.setLabelCount(6, false);
        }
        xAxis.setGridColor(getResources().getColor(R.color.color_main_disable));
        xAxis.setTextColor(getResources().getColor(R.color.font_light));
    }

    /**
     * Shared look for both charts: no description, border, grid background or zooming. The legend
     * form is set twice, and the later NONE is the one that stays.
     */
    private void setChart(LineChart chartView) {
        chartView.setDrawBorders(false);
        chartView.setScaleEnabled(false);
        chartView.setBorderColor(getResources().getColor(R.color.color_main_disable));
        Description description = new Description();
        description.setEnabled(false);
        chartView.setDescription(description);
        chartView.setDrawGridBackground(false);
        Legend legend = chartView.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setForm(Legend.LegendForm.NONE);
    }

    public DeviceParams getCachedDeviceParams() {
        return FenrofenUser.getInstance().getCachedDeviceParams();
    }

    /**
     * Adds up wt, pt, ac and mc over every day object that is present, so a missing day adds
     * nothing. The two times are formatted by TimeUtil.timeToHour and the counts are shown as
     * plain numbers.
     */
    private void setWeekData(BatteryManagerDpstiBean bean) {
        int wt = 0;
        int pt = 0;
        int ac = 0;
        int mc = 0;
        if (bean.getData().getSun() != null) {
            BatteryManagerDpstiBean.DataDTO.SunDTO sun = bean.getData().getSun();
            wt += sun.getWt();
            pt += sun.getPt();
            ac += sun.getAc();
            mc += sun.getMc();
        }
        if (bean.getData().getMon() != null) {
            BatteryManagerDpstiBean.DataDTO.MonDTO sun = bean.getData().getMon();
            wt += sun.getWt();
            pt += sun.getPt();
            ac += sun.getAc();
            mc += sun.getMc();
        }
        if (bean.getData().getTue() != null) {
            BatteryManagerDpstiBean.DataDTO.TueDTO sun = bean.getData().getTue();
            wt += sun.getWt();
            pt += sun.getPt();
            ac += sun.getAc();
            mc += sun.getMc();
        }
        if (bean.getData().getWed() != null) {
            BatteryManagerDpstiBean.DataDTO.WedDTO sun = bean.getData().getWed();
            wt += sun.getWt();
            pt += sun.getPt();
            ac += sun.getAc();
            mc += sun.getMc();
        }
        if (bean.getData().getThu() != null) {
            BatteryManagerDpstiBean.DataDTO.ThuDTO sun = bean.getData().getThu();
            wt += sun.getWt();
            pt += sun.getPt();
            ac += sun.getAc();
            mc += sun.getMc();
        }
        if (bean.getData().getFri() != null) {
            BatteryManagerDpstiBean.DataDTO.FriDTO sun = bean.getData().getFri();
            wt += sun.getWt();
            pt += sun.getPt();
            ac += sun.getAc();
            mc += sun.getMc();
        }
        if (bean.getData().getSat() != null) {
            BatteryManagerDpstiBean.DataDTO.SatDTO sun = bean.getData().getSat();
            wt += sun.getWt();
            pt += sun.getPt();
            ac += sun.getAc();
            mc += sun.getMc();
        }
        mTvWt.setText(TimeUtil.timeToHour(wt, getContext()));
        mTvPt.setText(TimeUtil.timeToHour(pt, getContext()));
        mTvAc.setText(ac + "");
        // The mc field shows ac + mc rather than mc alone; for example ac 3 and mc 2 show 5. A sum
        // of zero or less shows 0.
        int mcs = ac + mc;
        if (mcs > 0) {
            mTvMc.setText(mcs + "");
        } else {
            mTvMc.setText("0");
        }
    }

    /**
     * Shows only the fields for today's weekday, where 0 is Sunday. As in the week view, a
     * missing day object counts as zero.
     */
    private void setTodayData(BatteryManagerDpstiBean bean) {
        int wt = 0;
        int pt = 0;
        int ac = 0;
        int mc = 0;
        // The weekday is matched against 0 through 6; any other value leaves all four totals at
        // zero.
        int nowWeek = TimeUtil.getWeekDay();
        if (nowWeek == 0 && bean.getData().getSun() != null) {
            BatteryManagerDpstiBean.DataDTO.SunDTO sun = bean.getData().getSun();
            wt = sun.getWt();
            pt = sun.getPt();
            ac = sun.getAc();
            mc = sun.getMc();
        } else if (nowWeek == 1 && bean.getData().getMon() != null) {
            BatteryManagerDpstiBean.DataDTO.MonDTO sun = bean.getData().getMon();
            wt = sun.getWt();
            pt = sun.getPt();
            ac = sun.getAc();
            mc = sun.getMc();
        } else if (nowWeek == 2 && bean.getData().getTue() != null) {
            BatteryManagerDpstiBean.DataDTO.TueDTO sun = bean.getData().getTue();
            wt = sun.getWt();
            pt = sun.getPt();
            ac = sun.getAc();
            mc = sun.getMc();
        } else if (nowWeek == 3 && bean.getData().getWed() != null) {
            BatteryManagerDpstiBean.DataDTO.WedDTO sun = bean.getData().getWed();
            wt = sun.getWt();
            pt = sun.getPt();
            ac = sun.getAc();
            mc = sun.getMc();
        } else if (nowWeek == 4 && bean.getData().getThu() != null) {
            BatteryManagerDpstiBean.DataDTO.ThuDTO sun = bean.getData().getThu();
            wt = sun.getWt();
            pt = sun.getPt();
            ac = sun.getAc();
            mc = sun.getMc();
        } else if (nowWeek == 5 && bean.getData().getFri() != null) {
            BatteryManagerDpstiBean.DataDTO.FriDTO sun = bean.getData().getFri();
            wt = sun.getWt();
            pt = sun.getPt();
            ac = sun.getAc();
            mc = sun.getMc();
        } else if (nowWeek == 6 && bean.getData().getSat() != null) {
            BatteryManagerDpstiBean.DataDTO.SatDTO sun = bean.getData().getSat();
            wt = sun.getWt();
            pt = sun.getPt();
            ac = sun.getAc();
            mc = sun.getMc();
        }
        mTvWt.setText(TimeUtil.timeToHour(wt, getContext()));
        mTvPt.setText(TimeUtil.timeToHour(pt, getContext()));
        mTvAc.setText(ac + "");
        // As in setWeekData, the mc field shows ac + mc.
        int mcs = ac + mc;
        if (mcs > 0) {
            mTvMc.setText(mcs + "");
        } else {
            mTvMc.setText("0");
        }
    }

}
