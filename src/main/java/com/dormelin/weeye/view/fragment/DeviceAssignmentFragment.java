/*
 * Lists the rooms of the family passed to newInstance and highlights the room whose id matches the
 * one stored in MMKV. Tapping a room stores both the family id and the room id. The new-room row
 * opens AddRoomActivity unless the family already has 10 rooms. onHiddenChanged reads the stored
 * id again so the highlight follows changes made elsewhere.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.util.GsonUtil;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.family.activity.AddRoomActivity;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.DeviceAssignmentAdapter;

import java.util.List;

public class DeviceAssignmentFragment extends BaseFragment {

    private FenrofenFamily fenrofenFamily;
    public View mFragmentView;
    private RecyclerView mRvRoom;
    private List<FenrofenRoom> roomList;
    private RelativeLayout mRlTurnNewRoom;
    /**
     * Position of the highlighted room; -1 means no room matches the stored id.
     */
    private int index = -1;
    private DeviceAssignmentAdapter deviceAssignmentAdapter;

    public static DeviceAssignmentFragment newInstance(FenrofenFamily family) {
        DeviceAssignmentFragment fragment = new DeviceAssignmentFragment();
        Bundle args = new Bundle();
        // Logs the family as JSON before it is stored as a Serializable argument.
        Logger.d("list--", GsonUtil.toJson(family));
        args.putSerializable("FenrofenFamily", family);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.fragment_device_assignment, container, false);
        initView();
        return mFragmentView;
    }

    private void initView() {
        mRvRoom = mFragmentView.findViewById(R.id.rv_room);
        mRlTurnNewRoom = mFragmentView.findViewById(R.id.rl_turn_new_room);

        mRvRoom.setLayoutManager(new LinearLayoutManager(getContext()));
        // Requires the arguments set by newInstance. The family is read back as a Serializable
        // under the key "FenrofenFamily".
        fenrofenFamily = (FenrofenFamily) getArguments().getSerializable("FenrofenFamily");
        // getIndex and both click handlers read this list.
        roomList = fenrofenFamily.getRoomList();
        index = getIndex();
        deviceAssignmentAdapter = new DeviceAssignmentAdapter(roomList, index, R.layout.item_device_assignment);
        mRvRoom.setAdapter(deviceAssignmentAdapter);
        deviceAssignmentAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Both ids are saved before the adapter is redrawn, so getIndex finds this room on
                // later checks.
                index = position;
                MMKVUtil.setDeviceAssignmentFamilyId(fenrofenFamily.getFamilyId());
                MMKVUtil.setDeviceAssignmentRoomId(roomList.get(index).getRoomId());
                deviceAssignmentAdapter.setIndex(index);
                deviceAssignmentAdapter.notifyDataSetChanged();
            }
        });
        mRlTurnNewRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps caught by NoDoubleClickUtil are ignored.
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    int roomCount = roomList.size();
                    // With 10 or more rooms, only a toast is shown; for example, 10 rooms shows
                    // the toast and 9 opens the add screen.
                    if (roomCount >= 10) {
                        showToast(getString(R.string.toast_create_room_most));
                        return;
                    }
                    Intent intent = new Intent(getActivity(), AddRoomActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isAdd", true);
                    bundle.putString("currentFamilyId", fenrofenFamily.getFamilyId());
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, and redraws only when the stored room has moved.
        int tem = getIndex();
        if (tem != index) {
            index = tem;
            deviceAssignmentAdapter.setIndex(index);
            deviceAssignmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the first room whose id equals the stored one. If no room matches, or nothing is
     * stored, it returns -1, because String.equals(null) is false.
     */
    private int getIndex() {
        String roomId = MMKVUtil.getDeviceAssignmentRoomId();
        for (int i = 0; i < roomList.size(); i++) {
            if (roomList.get(i).getRoomId().equals(roomId)) {
                return i;
            }
        }
        return -1;
    }

}
