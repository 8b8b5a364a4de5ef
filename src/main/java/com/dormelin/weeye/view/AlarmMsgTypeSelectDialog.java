/*
 * Bottom-anchored dialog that lists alarm message types in a RecyclerView and tints the selected
 * row. When a different row is tapped, it stores the new index, reports the chosen AlarmMsgType
 * and closes. The first constructor reports through onMsgTypeSelectedListener. The second wraps an
 * OnTypeFilterListener in such a listener and shows the event types followed by the AI types in
 * one list. The rows live in dataList and the selection is held both in curSelectIndex and in the
 * adapter, so the setters refresh the adapter after changing either.
 */
package com.dormelin.weeye.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.dormelin.weeye.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class AlarmMsgTypeSelectDialog extends Dialog {

    private Context context;
    private RecyclerView recyclerView;
    private Adapter adapter;
    private ArrayList<AlarmMsgType> dataList = new ArrayList<>();
    private onMsgTypeSelectedListener listener;
    /**
     * Starts at 0 and init copies it into the adapter, so the first row is tinted until
     * setSetCurSelectIndex or setCurMsgType changes it.
     */
    private int curSelectIndex;
    /**
     * Codes carried in AlarmMsgType.type; the filter constructor reports TYPE_ALL (-1) as the
     * event type whenever an AI row is picked.
     */
    public static final int TYPE_ALL = -1;
    public static final int TYPE_BELL_GUEST = 0;
    public static final int TYPE_MOVE = 1;
    public static final int TYPE_CRY = 2;
    public static final int TYPE_NOISE = 3;
    public static final int TYPE_FACE = 4;
    public static final int TYPE_SB = 5;
    public static final int TYPE_DEVICE_DESTROY = 6;
    @IntDef(value = {TYPE_ALL,TYPE_BELL_GUEST,TYPE_MOVE, TYPE_CRY, TYPE_NOISE, TYPE_FACE,TYPE_SB,TYPE_DEVICE_DESTROY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MsgType {}


    public AlarmMsgTypeSelectDialog(@NonNull Context context,onMsgTypeSelectedListener listener) {
        super(context, R.style.custom_dialog2);
        init(listener);
    }

    /**
     * Stores the index and rebinds every row so the tint moves; -1, or any value that matches no
     * position, leaves no row tinted.
     */
    public void setSetCurSelectIndex(int curSelectIndex) {
        this.curSelectIndex = curSelectIndex;
        if(adapter != null){
            adapter.setCurSelectIndex(curSelectIndex);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs from both constructors. It caches the context that initView needs, builds the content,
     * then makes the window full-width and content-high, anchored to the bottom with the
     * bottom-sheet animation.
     */
    private void init(onMsgTypeSelectedListener listener){
        context = getContext();
        this.listener = listener;
        initView();
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(wlp);
        window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
        window.setGravity(Gravity.BOTTOM);
    }

    private void initView(){
        View view =  getLayoutInflater().inflate(R.layout.dialog_alarm_msg_type_select,null);
        ConstraintLayout container = (ConstraintLayout) view;
        // Caps the sheet at 60% of the display height, so a 2000 px display gives 1200 px; longer
        // lists scroll inside that height.
        int maxHeight = (int) (DisplayUtil.getDisplayPxHeight(context)*0.6);
        container.setMaxHeight(maxHeight);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = view.findViewById(R.id.recycler_view);
        initRecyclerView();

        setContentView(view);
    }

    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        int textColorSelected = ContextCompat.getColor(context,R.color.color_main);
        // Forcing the alpha to 0xff first makes the mask below yield exactly 0x26 whatever the
        // resource's own alpha, e.g. 0x80123456 becomes 0xff123456 and then 0x26123456.
        int backColorSelected = 0xff000000|textColorSelected;
        // Selected row background: main color at alpha 0x26
        adapter = new Adapter(dataList,backColorSelected & 0x26ffffff);
        adapter.setCurSelectIndex(curSelectIndex);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AlarmMsgType>() {
            @Override
            public void onItemClick(BaseQuickAdapter<AlarmMsgType, ? extends BaseViewHolder> adapter, View view, int position) {
                // A tap on the row already marked does nothing, and the dialog stays open; the
                // adapter's index is read here, and setSetCurSelectIndex keeps it equal to the
                // dialog's.
                if(AlarmMsgTypeSelectDialog.this.adapter.getCurSelectIndex() == position){
                    return;
                }
                setSetCurSelectIndex(position);
                if(listener != null){
                    // Positions match dataList because the adapter was built on this same list
                    // instance.
                    AlarmMsgType type = dataList.get(position);
                    listener.onMsgTypeSelected(type);
                }
                dismiss();
            }
        });
    }

    /**
     * Clears and refills the list in place instead of replacing it, because the adapter was built
     * on this instance; a null argument leaves the list empty. The selected index is not reset, so
     * it may now point past the end.
     */
    public void setDataList(List<AlarmMsgType> dataList) {
        this.dataList.clear();
        if(dataList != null){
            this.dataList.addAll(dataList);
        }
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    private static class Adapter extends BaseQuickAdapter<AlarmMsgType,BaseViewHolder>{
        /**
         * Position whose row gets colorDrawable; the dialog overwrites the -1 right after
         * construction.
         */
        private int curSelectIndex = -1;
        private ColorDrawable colorDrawable;
        public Adapter(@Nullable ArrayList<AlarmMsgType> data,int backColor) {
            super(R.layout.item_alarm_msg_type_select, data);
            colorDrawable = new ColorDrawable(backColor);
        }

        @Override
        protected void convert(BaseViewHolder helper, AlarmMsgType item) {
            helper.setImageResource(R.id.iv,item.getIconResId());
            helper.setText(R.id.tv,item.getTypeName());
            // Every bind either sets or clears the background, so a recycled view never keeps the
            // tint from an earlier position.
            if(curSelectIndex == helper.getAdapterPosition()){
                ViewCompat.setBackground(helper.getConvertView(),colorDrawable);
            }else{
                ViewCompat.setBackground(helper.getConvertView(),null);
            }

        }

        public void setCurSelectIndex(int curSelectIndex) {
            this.curSelectIndex = curSelectIndex;
        }

        public int getCurSelectIndex() {
            return curSelectIndex;
        }
    }

    /**
     * Row model: type is a code from above or an AI code, iconResId is a drawable, and typeName
     * holds the int handed to setText.
     */
    public static class AlarmMsgType{
        private int typeName;
        private int iconResId;
        private int type;

        public AlarmMsgType(int type, int iconResId, int typeName) {
            this.type = type;
            this.iconResId = iconResId;
            this.typeName = typeName;
        }

        public int getTypeName() {
            return typeName;
        }

        public int getIconResId() {
            return iconResId;
        }

        public int getType() {
            return type;
        }
    }

    public interface onMsgTypeSelectedListener{
        void onMsgTypeSelected(AlarmMsgType type);
    }
    /** The hunting viewer's cloud filter: the event type (-1 all) and the AI types chosen, and the custom ones (none here). */
    public interface OnTypeFilterListener {
        void onFilter(int curType, List<Integer> curAi, List<Integer> curCustomMsg, List<Integer> curCustomAi);
    }

    private final List<AlarmMsgType> eventTypes = new ArrayList<>();
    private final List<AlarmMsgType> aiTypes = new ArrayList<>();

    /** One list of the event types, then the AI types; picking an AI type filters by it alone. */
    public AlarmMsgTypeSelectDialog(@NonNull Context context, boolean cloud, OnTypeFilterListener filterListener) {
        super(context, R.style.custom_dialog2);
        // An AI row yields TYPE_ALL plus a one-item AI list; an event row yields its own type and
        // an empty AI list. Both custom lists are always empty. contains compares by identity,
        // since AlarmMsgType does not override equals; this works because the rows are the very
        // objects stored in aiTypes.
        init(type -> {
            boolean ai = aiTypes.contains(type);
            List<Integer> curAi = new ArrayList<>();
            if (ai) curAi.add(type.getType());
            filterListener.onFilter(ai ? TYPE_ALL : type.getType(), curAi, new ArrayList<>(), new ArrayList<>());
        });
    }

    /**
     * Each setter rebuilds the rows as event types followed by AI types. Call setCurMsgType after
     * both, because the index it computes depends on eventTypes.size().
     */
    public void setEventTypeList(List<AlarmMsgType> list) {
        eventTypes.clear();
        eventTypes.addAll(list);
        setDataList(allTypes());
    }

    public void setAiTypeList(List<AlarmMsgType> list) {
        aiTypes.clear();
        aiTypes.addAll(list);
        setDataList(allTypes());
    }

    /** Marks the row of the AI type chosen, else of the event type (none for -1). */
    public void setCurMsgType(int curType, List<Integer> curAi, List<Integer> curCustomMsg) {
        // Rows below eventTypes.size() are matched against curType and later rows against curAi,
        // and the last match wins, so an AI row beats an event row. With events [-1, 1, 2], AI
        // [10, 11], curType 1 and curAi [11], index becomes 1 and then 4. With no match it stays
        // -1 and no row is tinted.
        List<AlarmMsgType> all = allTypes();
        int index = -1;
        for (int i = 0; i < all.size(); i++) {
            boolean ai = i >= eventTypes.size();
            if (ai ? curAi != null && curAi.contains(all.get(i).getType()) : curType == all.get(i).getType()) index = i;
        }
        setSetCurSelectIndex(index);
    }

    /**
     * Returns a new list on each call, so changing it never touches eventTypes or aiTypes.
     */
    private List<AlarmMsgType> allTypes() {
        List<AlarmMsgType> all = new ArrayList<>(eventTypes);
        all.addAll(aiTypes);
        return all;
    }
}
