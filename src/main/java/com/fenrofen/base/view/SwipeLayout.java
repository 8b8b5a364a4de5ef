/*
 * Makes a list row whose first child slides sideways to reveal its second child, a delete panel,
 * and adds a RecyclerView touch listener that turns taps into row or menu clicks. SwipeLayout
 * feeds its touches to a ViewDragHelper. The helper's callback limits both children to the panel's
 * width, moves them together, and on release opens or closes the row by the halfway rule, with the
 * animation driven from computeScroll. The panel sits on the left and content slides right when
 * the default locale is right-to-left; otherwise the panel sits on the right.
 * OnSwipeItemTouchListener tracks the row under each touch and the last row it captured, closes an
 * open row on the next touch, and registers itself on rows so that closeCall can report short,
 * still taps as item clicks.
 */
package com.fenrofen.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

/**
 * 侧滑删除
 */

public class SwipeLayout extends FrameLayout {

    private boolean enable = true;//是否允许滑动

    /**
     * Pixel limits for a tap: on release, the horizontal move must be under 20 and the vertical
     * move under 10 for closeCall to count it as an item click.
     */
    private final int minXDistance = 20, minYDistance = 10;

    View content;
    View delete;
    private boolean directionIsRight;
    ViewDragHelper dragHelper;
    /**
     * Set as soon as open or close starts its animation, not when the animation ends. onLayout
     * reads it so that a relayout keeps the row in its current state.
     */
    private boolean isOpen;

    OnSwipeListener swipeListener;

    private OnSwipeItemTouchListener listener;

    public SwipeLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Taken once from the default locale rather than from this view's layout direction. It
        // decides which side the panel is on for layout, clamping, release and open.
        directionIsRight = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        // cb is already assigned here, because instance field initializers run right after super()
        // returns.
        dragHelper = ViewDragHelper.create(this, cb);
    }

    public void enableSwipe(boolean enable) {
        this.enable = enable;
    }

    public void setTouchListener(OnSwipeItemTouchListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // At least two children must be inflated. Otherwise content or delete is null and the
        // first layout or drag throws.
        content = getChildAt(0);
        delete = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are laid out from their measured sizes, ignoring the parent bounds. The delete
        // view sits just outside the content, hidden unless the row is open.
        int offset = isOpen ? (directionIsRight ? delete.getMeasuredWidth() : -delete.getMeasuredWidth()) : 0;
        content.layout(offset, 0, offset + content.getMeasuredWidth(), content.getMeasuredHeight());
        if (directionIsRight) {
            delete.layout(content.getLeft() - delete.getMeasuredWidth(), 0, content.getLeft(), delete.getMeasuredHeight());
        } else {
            delete.layout(content.getRight(), 0, content.getRight() + delete.getMeasuredWidth(), delete.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable) return super.onInterceptTouchEvent(ev);

        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) return super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // dx and dy measure from the last down event and stay behind for closeCall. If no
                // move event arrives, they keep the zeros left by the previous closeCall.
                dx = event.getX() - downX;
                dy = event.getY() - downY;
                // With dx 30 and dy 12 the gesture counts as horizontal, so the parent list stops
                // intercepting and does not scroll in the middle of a swipe.
                if (Math.abs(dx) > Math.abs(dy)) {
                    // 水平方向
                    requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                //拦截事件交给父类处理
                requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Every event reaches the helper whichever branch ran. Returning true keeps the rest of
        // the gesture coming to this view.
        dragHelper.processTouchEvent(event);

        //true代表消费
        return true;
    }

    private void closeCall() {
        close();
        releaseTime = System.currentTimeMillis();
        // A release counts as a tap only when the movement stayed small and at least 50 ms passed
        // since capture. For example, a release 30 ms after capture is ignored. The listener and
        // its captured row must also be set, which happens once the list's touch listener has seen
        // this row.
        if (Math.abs(dy) < minYDistance && Math.abs(dx) < minXDistance) {
            if (listener != null && null != listener.itemClickListener && listener.captureItem != null && releaseTime - touchTime >= 50) {
                listener.itemClickListener.onItemClick(listener.pointItem);
            }
        }
        dx = 0;
        dy = 0;
    }

    //获取拖动距离
    float dx;
    float dy;
    float downX;
    float downY;

    private long touchTime;
    private long releaseTime;

    ViewDragHelper.Callback cb = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Any child may be captured. The capture time is kept so that closeCall can reject
            // releases that come too soon.
            touchTime = System.currentTimeMillis();
            return true;
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            super.onViewCaptured(capturedChild, activePointerId);
            Log.e("xx", "onViewCaptured: ");
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            //这里返回正数
            return 1;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            int leftBound = 0;//content 往左滑动的左坐标范围
            int rightBound = content.getMeasuredWidth();//content 往右滑动的最右坐标范围
            int rightDeleteBound = delete.getMeasuredWidth();
            Log.d("test", "clampViewPositionHorizontal \n left:" + left + ";dx:" + dx);
            // With content 1080 wide and a 200 px panel in left-to-right mode, content's left
            // stays within -200..0 and the panel's left within 880..1080. Right-to-left mode
            // mirrors this with content at 0..200 and the panel at -200..0.
            if (child == content) {
                //content left范围
                if (directionIsRight) {//RTL向右滑动
                    leftBound = 0;
                    rightBound = rightDeleteBound;
                    if (left > rightBound) left = rightBound;
                    else if (left < leftBound) left = leftBound;
                } else {
                    leftBound = -rightDeleteBound;
                    rightBound = 0;
                    if (left > rightBound) left = rightBound;
                    else if (left < leftBound) left = leftBound;
                }
            } else if (child == delete) {
                //delete left范围
                if (directionIsRight) {
                    leftBound = -rightDeleteBound;
                    rightBound = 0;
                    if (left < leftBound) left = leftBound;
                    else if (left > rightBound) left = rightBound;
                } else {
                    leftBound = content.getMeasuredWidth() - rightDeleteBound;
                    rightBound = rightBound;
                    if (left < leftBound) left = leftBound;
                    else if (left > rightBound) left = rightBound;//即content.getMeasuredWidth()
                }
            }
            return left;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            Log.d("test", "left:" + left + ";top:" + top + ";dx:" + dx + ";dy:" + dy);
            //改变另外的ChangedView的坐标
            if (changedView == content) {
                // Moving the other child by the same dx keeps the two children edge to edge,
                // whichever one was dragged or settled.
                delete.offsetLeftAndRight(dx);
            } else if (changedView == delete) {
                content.offsetLeftAndRight(dx);
            }
            if (swipeListener != null) {
                // Fires on each position change that lands exactly on the fully open or fully
                // closed offset, so a listener can be called more than once per gesture.
                if (content.getLeft() == (directionIsRight ? delete.getMeasuredWidth() : -delete.getMeasuredWidth())) {
                    swipeListener.onOpen(SwipeLayout.this);
                } else if (content.getLeft() == 0) {
                    swipeListener.onClose(SwipeLayout.this);
                }
            }
        }


        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            if (directionIsRight) {
                // Velocity is ignored; only distance decides. With a 200 px panel, a row released
                // past 100 px opens and one released at 80 px closes, which then goes through the
                // tap check.
                if (content.getLeft() > (delete.getMeasuredWidth() / 2)) {
                    open();
                } else {
                    closeCall();
                }
            } else {
                if (content.getLeft() < -(delete.getMeasuredWidth() / 2)) {
                    open();
                } else {
                    closeCall();
                }
            }
        }
    };

    public void close() {
        // Only starts the slide. computeScroll moves content step by step, and the panel follows
        // through onViewPositionChanged.
        dragHelper.smoothSlideViewTo(content, 0, 0);
        ViewCompat.postInvalidateOnAnimation(this);
        isOpen = false;
    }

    public void open() {
        if (directionIsRight) {
            dragHelper.smoothSlideViewTo(content, delete.getMeasuredWidth(), 0);
        } else {
            dragHelper.smoothSlideViewTo(content, -delete.getMeasuredWidth(), 0);
        }

        ViewCompat.postInvalidateOnAnimation(this);
        isOpen = true;
    }

    public boolean isOpen() {
        return isOpen;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        //设置返回滑动时回弹
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.swipeListener = listener;
    }

    /**
     * 打开、关闭监听
     */
    /** The swipe menu's tap listener, under the name the lists use. */
    public interface OnMenuClickListener extends OnSwipeItemTouchListener.OnMenuClickListener {
    }

    public interface OnSwipeListener {

        /**
         * Both callbacks come from onViewPositionChanged when content reaches 0 or the panel's
         * full width.
         */
        void onClose(SwipeLayout swipeLayout);

        void onOpen(SwipeLayout swipeLayout);
    }

    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        public interface OnItemClickListener {
            void onItemClick(View view);
        }

        public OnItemClickListener itemClickListener;

        public interface OnMenuClickListener {
            void onMenuClick(View view);
        }

        public OnMenuClickListener menuClickListener;

        private boolean touchDown = false;
        /**
         * The SwipeLayout found under the last touch, kept across gestures so the next touch can
         * close it if it is open.
         */
        private SwipeLayout captureItem;
        /**
         * The list child under the latest touch, passed to the item and menu click listeners.
         */
        private ViewGroup pointItem;

        public void setOnMenuClickListener(OnMenuClickListener listener) {
            this.menuClickListener = listener;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        private SwipeLayout getSwipeLayout(ViewGroup pointItem) {
            if (pointItem == null) return null;
            final View child = pointItem.getChildAt(0);
            // The row's first child is checked before the row itself, so a row that wraps a
            // SwipeLayout resolves to the inner one.
            if (child instanceof SwipeLayout)
                return (SwipeLayout) child;
            else if (pointItem instanceof SwipeLayout)
                return (SwipeLayout) pointItem;
            return null;
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            int touchX = (int) e.getX();
            int touchY = (int) e.getY();
            View par = findTopChildUnder(rv, touchX, touchY);
            if (par != null) {
                pointItem = (ViewGroup) par;
            } else {
                pointItem = null;
            }

            // While a row is open, any touch closes it and this listener claims the gesture by
            // returning true, so the touch does not also act on the row beneath.
            if (captureItem != null && captureItem.isOpen) {
                /** 侧滑item打开时 */
                //非当前打开item点击也会关闭侧滑item
                captureItem.close();
                if (null != pointItem) {
                    View item0 = pointItem.getChildAt(0);
                    // The touch x is shifted from list coordinates into the SwipeLayout's own
                    // coordinates to match the panel's bounds. Because close has only started its
                    // slide, the panel still has its open position. For example, with row and
                    // layout at 0 and the panel at 880..1080, x 950 is a menu tap.
                    if (((item0 == captureItem) || pointItem == captureItem) && isTouchDelete(captureItem, touchX - pointItem.getLeft() - (item0 == captureItem ? captureItem.getLeft() : 0))) {
                        if (null != menuClickListener) {
                            menuClickListener.onMenuClick(pointItem);
                            return true;
                        }
                        return false;
                    }
                }

                // The row now under the touch becomes the captured row, possibly null when the
                // touch is in a gap.
                captureItem = getSwipeLayout(pointItem);
                return true;
            }

            /** 侧滑Item关闭时 */
            captureItem = getSwipeLayout(pointItem);
            if (null != captureItem) {
                // This listener is registered on the row so that its closeCall can reach
                // itemClickListener and pointItem.
                captureItem.setTouchListener(this);
            }
            return false;
        }

        private View findTopChildUnder(ViewGroup parent, int touchX, int touchY) {
            final int count = parent.getChildCount();
            // Later children are drawn on top, so searching from the end finds the visible row
            // first. Only layout bounds are compared.
            for (int i = count - 1; i >= 0; i--) {//倒序遍历，先搜索前面视图
                final View child = parent.getChildAt(i);
                if (touchX >= child.getLeft() && touchX < child.getRight() && touchY >= child.getTop() && touchY < child.getBottom()) {
                    return child;
                }
            }
            return null;
        }

        private boolean isTouchDelete(SwipeLayout captureItem, int x) {
            View delete = captureItem.delete;
            // The bounds are exclusive, so a touch exactly on the panel's edge is not a menu tap.
            return x > delete.getLeft() && x < delete.getRight();
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent ev) {

        }
    }

}
