/*
 * Lets the user pick one event type and any number of AI detection types to filter messages, then
 * sends the choice back to the fragment that opened it. startMessageFilter puts the camera and the
 * current selection into the intent. onCreate reads them in initData, builds two item lists from
 * the camera's capabilities, and initView binds those lists to two RecyclerViews. The click
 * handlers change the items and the fields curEventType and curAiTypeList together. reset rebuilds
 * both lists from a cleared state, and save returns both values with RESULT_OK.
 */
package com.dormelin.weeye.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.BaseItemInfo;
import com.dormelin.weeye.view.adapter.MessageAiAdapter;
import com.dormelin.weeye.view.adapter.MessageEventAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageFilterActivity extends BaseActivity {


    private TextView tvTitle,tvReset,tvSave;

    private CameraInfo cameraInfo;

    /**
     * -1 means no event type is chosen; no event row ever has type -1, so no row starts checked.
     */
    private int curEventType=-1;
    /**
     * initData replaces this list with the one passed in the intent. The AI click handler adds to
     * and removes from that same list, and save returns it.
     */
    private ArrayList<Integer> curAiTypeList=new ArrayList<>();

    /**
     * initEventData refills this list in place. The adapter is built over the same list object, so
     * clearing, refilling and then calling notifyDataSetChanged updates the screen.
     */
    private List<BaseItemInfo>eventTypeList=new ArrayList<>();
    private List<BaseItemInfo>aiTypeList=new ArrayList<>();

    private RecyclerView rvEvent,rvAi;

    private MessageEventAdapter eventAdapter;
    private MessageAiAdapter aiAdapter;

    /**
     * The caller receives the result in its onActivityResult under request code 2100.
     */
    public static void startMessageFilter(Fragment fragment, CameraInfo cameraInfo, int curEventType, ArrayList<Integer> curAiTypeList){
        Intent intent=new Intent(fragment.getActivity(),MessageFilterActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("cameraInfo",cameraInfo);
        bundle.putInt("curEventType",curEventType);
        bundle.putIntegerArrayList("curAiTypeList",curAiTypeList);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent,2100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setAnimType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_filter);
        // initData must run before initView, because initView wraps the lists that initData
        // builds. If initData finished the activity for a missing camera, initView returns early
        // on the same null check.
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            cameraInfo= (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
            // Bundle.getInt returns 0 when the key is absent. In that case type 0 is preselected
            // rather than -1.
            curEventType=getIntent().getExtras().getInt("curEventType");
            curAiTypeList=getIntent().getExtras().getIntegerArrayList("curAiTypeList");
        }
        if(cameraInfo==null){
            finish();
            return;
        }
        initEventData();
        initAiData();
    }


    private void initEventData(){
        eventTypeList.clear();
        // The order of these checks sets the row order, and each check adds at most one row. For
        // example, a camera with dev type 3, motion support and all counters at 0 gets rows of
        // type 1 and then type 5.
        if(cameraInfo.getDevTypeID()==4||cameraInfo.getDevTypeID()==6){
            addEventType(0);
        }

        if(FenrofenDeviceUtil.isSupportMotion(cameraInfo) || FenrofenDeviceUtil.isSupportPir(cameraInfo)){
            addEventType(1);
        }
        if(cameraInfo.getBcd()>0){
            addEventType(2);
        }
        if(cameraInfo.getDcb()>0){
            addEventType(3);
        }
        if(cameraInfo.getFcr()>0){
            addEventType(4);
        }
        if(cameraInfo.getDevTypeID()==3){
            addEventType(5);
        }
        if(cameraInfo.getFcb()>0){
            addEventType(6);
        }
    }

    /**
     * Maps an event type to its icon and label. The new row starts checked only when its type
     * equals curEventType.
     */
    private void addEventType(int type){
        int content_res=-1;
        int iconRes=-1;
        if(type==0) {
            iconRes=R.mipmap.ic_message_event_filter_guest;
            content_res=R.string.alarm_bell_guest;
        }
        else if(type==1){
            iconRes=R.mipmap.ic_message_event_filter_motion;
            content_res=R.string.alarm_move;

        }
        else if(type==2){
            iconRes=R.mipmap.ic_message_event_filter_cry;
            content_res=R.string.alarm_cry;

        }
        else if(type==3){
            iconRes=R.mipmap.ic_message_event_filter_noise;
            content_res=R.string.alarm_noise;
        }
        else if(type==4){
            iconRes=R.mipmap.ic_message_event_filter_face;
            content_res=R.string.alarm_face;

        }
        else if(type==5){
            iconRes=R.mipmap.ic_message_event_filter_sb;
            content_res=R.string.alarm_sb;

        }
        else if(type==6){
            iconRes=R.mipmap.ic_message_event_filter_destroy;
            content_res=R.string.alarm_device_destroyed;

        }


        // A type outside 0 to 6 leaves iconRes at -1, so no row is added for it.
        if(iconRes>0) {
            BaseItemInfo baseItemInfo = new BaseItemInfo();
            baseItemInfo.setContent(getString(content_res));
            baseItemInfo.setIconRes(iconRes);
            baseItemInfo.setCheck(curEventType==type);
            baseItemInfo.setType(type);
            eventTypeList.add(baseItemInfo);
        }
    }

    private void initAiData(){
        aiTypeList.clear();
        // Always builds ten fixed rows, whatever the camera supports. The item type is not the
        // loop index: i=4 gives type 4, but i=5 gives 3, i=8 gives 7 and i=9 gives 6.
        // curAiTypeList stores these types, not positions.
        for(int i=0;i<10;i++){
            BaseItemInfo baseItemInfo=new BaseItemInfo();
            if(i==0){
                baseItemInfo.setIconRes(R.drawable.icon_ai_person);
                baseItemInfo.setContent(getString(R.string.com_person));
                baseItemInfo.setType(0);
            }
            else if(i==1){
                baseItemInfo.setIconRes(R.drawable.icon_ai_pet);
                baseItemInfo.setContent(getString(R.string.com_pet));
                baseItemInfo.setType(1);
            }
            else if(i==2){
                baseItemInfo.setIconRes(R.drawable.icon_ai_car);
                baseItemInfo.setContent(getString(R.string.com_car));
                // A negative type marks a heading row. The click handler ignores such rows, so
                // they never enter curAiTypeList and stay unchecked.
                baseItemInfo.setType(-1);
            }
            else if(i==3){
                baseItemInfo.setIconRes(R.mipmap.ic_ai_car_come);
                baseItemInfo.setContent("车辆驶来");
                baseItemInfo.setType(2);
            }
            else if(i==4){
                baseItemInfo.setIconRes(R.mipmap.ic_ai_car_go);
                baseItemInfo.setContent("车辆驶离");
                baseItemInfo.setType(4);
            }
            else if(i==5){
                baseItemInfo.setIconRes(R.mipmap.ic_ai_car_stay);
                baseItemInfo.setContent("车辆停下");
                baseItemInfo.setType(3);
            }
            else if(i==6){
                baseItemInfo.setIconRes(R.drawable.icon_ai_package);
                baseItemInfo.setContent(getString(R.string.com_packet));
                baseItemInfo.setType(-1);
            }
            else if(i==7){
                baseItemInfo.setIconRes(R.mipmap.ic_ai_package_come);
                baseItemInfo.setContent("有包裹被放下");
                baseItemInfo.setType(5);
            }
            else if(i==8){
                baseItemInfo.setIconRes(R.mipmap.ic_ai_package_go);
                baseItemInfo.setContent("有包裹被拿起");
                baseItemInfo.setType(7);
            }
            else{
                baseItemInfo.setIconRes(R.mipmap.ic_ai_package_stay);
                baseItemInfo.setContent("有滞留包裹");
                baseItemInfo.setType(6);
            }
            // Check state comes from the list contents, so the rebuild after reset shows every row
            // unchecked.
            baseItemInfo.setCheck(curAiTypeList.contains(baseItemInfo.getType()));
            aiTypeList.add(baseItemInfo);
        }
    }

    @Override
    public void initView() {
        super.initView();
        if(cameraInfo==null){
            return;
        }

        tvTitle=findViewById(R.id.title);
        tvReset=findViewById(R.id.tv_reset);
        tvSave=findViewById(R.id.tv_save);

        tvTitle.setText(getString(R.string.message_select_event_filter));

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        rvEvent=findViewById(R.id.rv_event);
        rvAi=findViewById(R.id.rv_ai);


        // When getAi is below 1 only the AI section views are hidden; the AI list is still built
        // and bound.
        if(cameraInfo.getAi()<1){
            findViewById(R.id.tv_video_tag).setVisibility(View.GONE);
            findViewById(R.id.cv_video).setVisibility(View.GONE);
        }

        eventAdapter = new MessageEventAdapter(eventTypeList);
        rvEvent.setAdapter(eventAdapter);
        rvEvent.setLayoutManager(new LinearLayoutManager(this));

        aiAdapter=new MessageAiAdapter(aiTypeList);
        rvAi.setAdapter(aiAdapter);
        rvAi.setLayoutManager(new LinearLayoutManager(this));

        // Single selection: the clicked row is checked and every other row is unchecked. Clicking
        // the row that is already checked keeps it checked, so only reset puts curEventType back
        // to -1.
        eventAdapter.setOnItemClickListener((adapter, view, position) -> {

            for(int i=0;i<eventTypeList.size();i++){
                if(i==position){
                    ((BaseItemInfo)adapter.getData().get(position)).setCheck(true);
                }else{
                    ((BaseItemInfo)adapter.getData().get(i)).setCheck(false);
                }
            }
            curEventType=((BaseItemInfo)adapter.getData().get(position)).getType();

            adapter.notifyDataSetChanged();
        });

        aiAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseItemInfo baseItemInfo=((BaseItemInfo)adapter.getData().get(position));
            // Heading rows with a negative type cannot be toggled.
            if(baseItemInfo.getType()<0){
                return;
            }
            baseItemInfo.setCheck(!baseItemInfo.isCheck());
            if(baseItemInfo.isCheck()){
                curAiTypeList.add(baseItemInfo.getType());
            }else{
                // The cast to Integer selects remove(Object) instead of remove(int index). Without
                // it, type 5 would remove whatever element sits at position 5, or throw if the
                // list is shorter.
                curAiTypeList.remove((Integer)baseItemInfo.getType());
            }

            adapter.notifyDataSetChanged();
        });
    }

    /**
     * The fields are cleared first because the rebuild reads them to set each row's check state.
     * Nothing is returned to the caller until save runs.
     */
    private void reset(){
        curEventType=-1;
        curAiTypeList.clear();
        initEventData();
        initAiData();
        eventAdapter.notifyDataSetChanged();
        aiAdapter.notifyDataSetChanged();

    }

    private void save(){
        // Sends the current values even when nothing changed; after a reset these are -1 and an
        // empty list.
        Logger.i("MessageFilter","curEventType="+curEventType+" curAiTypeList="+curAiTypeList);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("curEventType", curEventType);
        bundle.putIntegerArrayList("curAiTypeList",curAiTypeList);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
