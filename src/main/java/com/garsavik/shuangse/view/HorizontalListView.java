/*
 * Lays out every adapter row at once in a single horizontal line and scrolls the whole strip with
 * scrollTo. setAdapter and the data observer rebuild all children through fillChildren. onLayout
 * measures each child at the strip's height, places the children edge to edge, and records
 * mMaxScroll as content width minus view width. A GestureDetector, fed from dispatchTouchEvent,
 * drags through moveTo, flings through the Scroller that computeScroll steps, and turns taps into
 * item clicks. moveTo keeps every scroll position within 0..mMaxScroll.
 */
package com.garsavik.shuangse.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * Short horizontal list: lays every adapter view out left to right and scrolls by drag and fling.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * The largest allowed scrollX: total child width minus view width, never below zero. onLayout
     * sets it, and moveTo and fling read it.
     */
    private int mMaxScroll;
    private final Scroller mScroller;
    private final GestureDetector mGesture;

    /**
     * Either kind of data change rebuilds every child from the adapter. No views are recycled.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillChildren();
        }

        @Override
        public void onInvalidated() {
            fillChildren();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching down stops a running fling, so the strip halts under the finger.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Once a drag starts, the parent is asked not to intercept, so an enclosing
                // scrolling container does not take over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                // dx is the distance since the last scroll event and is positive when the finger
                // moves left, so adding it moves the content with the finger. scrollX 100 with dx
                // 15 gives 115, which moveTo then clamps.
                moveTo(getScrollX() + (int) dx);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Velocity is negated because a leftward fling has negative vx but must increase
                // scrollX. The Scroller is bounded to 0..mMaxScroll horizontally and 0 vertically.
                // postInvalidate starts the redraws that drive computeScroll.
                mScroller.fling(getScrollX(), 0, (int) -vx, 0, 0, mMaxScroll, 0, 0);
                postInvalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Adding scrollX turns the tap position into content coordinates, which is where
                // the children's left and right edges lie. A tap at 50 with scrollX 300 lands on a
                // child spanning 300..400.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // The child index equals the adapter position because fillChildren adds
                        // one child per row, in order.
                        performItemClick(child, i, mAdapter.getItemId(i));
                        break;
                    }
                }
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter's observer is removed first, so changes to its data no longer rebuild
        // this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mObserver);
        fillChildren();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** Replaces the children with one view per adapter row. */
    private void fillChildren() {
        // removeAllViewsInLayout and addViewInLayout (with preventRequestLayout true) skip the
        // layout request each call would make; the single requestLayout at the end covers the
        // whole rebuild.
        removeAllViewsInLayout();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View child = mAdapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                // A child without layout params is as wide as its content and as tall as the
                // strip.
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, i, lp, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When the strip's height is not fixed, it takes the first child's measured height. Only
        // that child is measured here.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && getChildCount() > 0) {
            View child = getChildAt(0);
            measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            setMeasuredDimension(getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The width spec comes from the child's own layout width against an unspecified
            // parent, so WRAP_CONTENT children get their natural width and fixed widths stay
            // fixed. The height is forced to the strip's height.
            int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    0, child.getLayoutParams().width);
            child.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth();
        }
        // Children of 120+120+120 = 360px in a 300px view give mMaxScroll 60. Content narrower
        // than the view gives 0, so the strip cannot scroll.
        mMaxScroll = Math.max(0, x - (right - left));
        // The current scroll is clamped again so it stays valid when a relayout has shrunk the
        // content.
        moveTo(getScrollX());
    }

    /** Scrolls to x, clamped to the content width. */
    private void moveTo(int x) {
        // min runs before max: 500 with mMaxScroll 60 becomes 60, and -20 becomes 0.
        scrollTo(Math.max(0, Math.min(x, mMaxScroll)), 0);
    }

    @Override
    public void computeScroll() {
        // While the fling runs, each frame moves to the Scroller's current x and asks for another
        // frame. When the fling ends, the redraws stop.
        if (mScroller.computeScrollOffset()) {
            moveTo(mScroller.getCurrX());
            postInvalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first, and the gesture detector then always sees it too, so a
        // drag that starts on a child still scrolls the strip. The event counts as handled if
        // either side used it.
        boolean handled = super.dispatchTouchEvent(ev);
        return mGesture.onTouchEvent(ev) || handled;
    }
}
