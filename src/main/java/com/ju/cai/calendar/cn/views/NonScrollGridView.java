/*
 * Lays out children in a fixed-column grid that grows to fit all its rows instead of scrolling.
 * onMeasure splits the exact or at-most width evenly across columnCount columns, stores the result
 * in columnWidth, measures each visible child to it, and sizes itself to the number of rows times
 * one row height. onLayout then reads columnWidth to place children left to right, wrapping after
 * every columnCount visible children. columnCount comes from a styled attribute at construction,
 * and the custom layout params give children margins that both passes read.
 */
package com.ju.cai.calendar.cn.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ju.cai.calendar.cn.R;

import app.monitor.DebugLog;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.monitor.StringDecoder;

public final class NonScrollGridView extends ViewGroup {
    /**
     * Width each child gets, set by onMeasure from the available width; while it is 0, onLayout
     * falls back to each child's measured width.
     */
    private int columnWidth;
    /**
     * Number of children per row, read from the first styleable attribute in the constructor and
     * defaulting to 4.
     */
    private int columnCount;

    /**
     * Margin-aware params handed to children by the generateLayoutParams overrides, so the margin
     * branches in onMeasure and onLayout apply to them.
     */
    public static final class GridLayoutParams extends ViewGroup.MarginLayoutParams {
        public GridLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public GridLayoutParams(int width, int height) {
            super(width, height);
        }

        public GridLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only the left and top padding shift where the first cell starts.
        int paddingLeft = this.getPaddingLeft();
        this.getPaddingRight();
        int paddingTop = this.getPaddingTop();
        this.getPaddingBottom();
        int childCount = this.getChildCount();
        if (childCount >= 0) {
            // childLeft and childTop are the position of the next cell; laidOut counts only
            // visible children, so GONE children take no slot.
            int childLeft = paddingLeft;
            int childTop = paddingTop;
            int index = 0;
            int laidOut = 0;
            // Walks indices 0..childCount inclusive; the bound check skips the extra index.
            while (true) {
                if (index < this.getChildCount()) {
                    View child = this.getChildAt(index);
                    if (child.getVisibility() != View.GONE) {
                        int width = this.columnWidth;
                        if (width == 0) {
                            width = child.getMeasuredWidth();
                        }

                        int measuredHeight = child.getMeasuredHeight();
                        int childPaddingLeft = child.getPaddingLeft();
                        int childPaddingRight = child.getPaddingRight();
                        int childPaddingTop = child.getPaddingTop();
                        int childPaddingBottom = child.getPaddingBottom();
                        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                        int topMargin;
                        int bottomMargin;
                        int leftMargin;
                        int rightMargin;
                        if (layoutParams instanceof MarginLayoutParams) {
                            ViewGroup.LayoutParams topParams = child.getLayoutParams();
                            if (!(topParams instanceof MarginLayoutParams)) {
                                topParams = null;
                            }

                            MarginLayoutParams topMarginParams = (MarginLayoutParams) topParams;
                            if (topMarginParams != null) {
                                topMargin = topMarginParams.topMargin;
                            } else {
                                topMargin = 0;
                            }

                            ViewGroup.LayoutParams bottomParams = child.getLayoutParams();
                            if (!(bottomParams instanceof MarginLayoutParams)) {
                                bottomParams = null;
                            }

                            MarginLayoutParams bottomMarginParams = (MarginLayoutParams) bottomParams;
                            if (bottomMarginParams != null) {
                                bottomMargin = bottomMarginParams.bottomMargin;
                            } else {
                                bottomMargin = 0;
                            }

                            ViewGroup.LayoutParams leftParams = child.getLayoutParams();
                            if (!(leftParams instanceof MarginLayoutParams)) {
                                leftParams = null;
                            }

                            MarginLayoutParams leftMarginParams = (MarginLayoutParams) leftParams;
                            if (leftMarginParams != null) {
                                leftMargin = leftMarginParams.leftMargin;
                            } else {
                                leftMargin = 0;
                            }

                            ViewGroup.LayoutParams rightParams = child.getLayoutParams();
                            if (!(rightParams instanceof MarginLayoutParams)) {
                                rightParams = null;
                            }

                            MarginLayoutParams rightMarginParams = (MarginLayoutParams) rightParams;
                            if (rightMarginParams != null) {
                                rightMargin = rightMarginParams.rightMargin;
                            } else {
                                rightMargin = 0;
                            }
                        } else {
                            leftMargin = 0;
                            topMargin = 0;
                            rightMargin = 0;
                            bottomMargin = 0;
                        }

                        // A cell's outer box spans the column width plus the child's own padding.
                        // Example: columnWidth 100, child padding 0, margins 4 on each side and
                        // childLeft 0 give layout(4, childTop + 4, 104, childBottom + 4), and
                        // childLeft moves to 108.
                        int childRight = childLeft + width + childPaddingLeft + childPaddingRight;
                        int childBottom = measuredHeight + childTop + childPaddingTop + childPaddingBottom;
                        child.layout(childLeft + leftMargin, childTop + topMargin, childRight + rightMargin, childBottom + bottomMargin);
                        childLeft = childRight + leftMargin + rightMargin;
                        ++laidOut;
                        // With columnCount 4, the 4th, 8th and later multiples of visible children
                        // trigger the wrap; the new row's top is that child's bottom plus its
                        // vertical margins.
                        if (laidOut % this.columnCount == 0) {
                            // start the next row
                            childLeft = paddingLeft;
                            childTop = childBottom + topMargin + bottomMargin;
                        }
                    }
                }

                if (index == childCount) {
                    return;
                }

                ++index;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size from super stands when columnCount is 0, because the early return skips
        // the grid math.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.columnCount == 0) {
            return;
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // This first pass measures each visible child against the parent's own specs; the EXACTLY
        // and AT_MOST branches then remeasure them at the column width, while in the other mode
        // this first measurement is what onLayout sees.
        this.measureAllChildren(widthMeasureSpec, heightMeasureSpec);
        int contentHeight;
        if (widthMode == MeasureSpec.EXACTLY) {
            // Float division truncated toward zero: 400 px across 3 columns gives columnWidth 133,
            // so 1 px is left over.
            this.columnWidth = (int) ((float) widthSize / this.columnCount);
            int childCount = this.getChildCount();
            // every row is taken to be as tall as the last measured visible child
            int rowHeight = 0;
            int visibleCount = 0;
            if (childCount >= 0) {
                int index = 0;
                while (true) {
                    if (index < this.getChildCount()) {
                        View child = this.getChildAt(index);
                        if (child.getVisibility() != View.GONE) {
                            // Width is forced to exactly columnWidth and height follows the
                            // parent's height spec; no space is reported as used, so each child
                            // gets the full spec.
                            this.measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(this.columnWidth, MeasureSpec.EXACTLY), 0, heightMeasureSpec, 0);
                            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                            if (layoutParams instanceof MarginLayoutParams) {
                                int measuredHeight = child.getMeasuredHeight();
                                MarginLayoutParams marginParams = (MarginLayoutParams) layoutParams;
                                rowHeight = measuredHeight + marginParams.topMargin + marginParams.bottomMargin;
                            } else {
                                rowHeight = child.getMeasuredHeight();
                            }
                            ++visibleCount;
                        }
                    }

                    if (index == childCount) {
                        break;
                    }

                    ++index;
                }
            }

            int columns = this.columnCount;
            // The row count is visibleCount divided by columns, rounded up. Example: 10 visible
            // children, 4 columns and rowHeight 50 give 10 % 4 = 2, so 2 + 1 = 3 rows and
            // contentHeight 150.
            contentHeight = (visibleCount % columns == 0 ? visibleCount / columns : visibleCount / columns + 1) * rowHeight;
            // Logs widthSize and contentHeight with decoded labels.
            DebugLog.log(StringDecoder.decode("cmggdWV+aEYJUFNEFEZVb15UFV4L") + widthSize + StringDecoder.decode("G10EV0JHQwMsUFtQCUAK") + contentHeight);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // AT_MOST gets the same treatment as EXACTLY: the whole offered width is split into
            // columns, so the grid fills its maximum width rather than wrapping its content.
            this.columnWidth = (int) ((float) widthSize / this.columnCount);
            int childCount = this.getChildCount();
            int rowHeight = 0;
            int visibleCount = 0;
            if (childCount >= 0) {
                int index = 0;
                while (true) {
                    if (index < this.getChildCount()) {
                        View child = this.getChildAt(index);
                        if (child.getVisibility() != View.GONE) {
                            this.measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(this.columnWidth, MeasureSpec.EXACTLY), 0, heightMeasureSpec, 0);
                            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                            if (layoutParams instanceof MarginLayoutParams) {
                                int measuredHeight = child.getMeasuredHeight();
                                MarginLayoutParams marginParams = (MarginLayoutParams) layoutParams;
                                rowHeight = measuredHeight + marginParams.topMargin + marginParams.bottomMargin;
                            } else {
                                rowHeight = child.getMeasuredHeight();
                            }
                            ++visibleCount;
                        }
                    }

                    if (index == childCount) {
                        break;
                    }

                    ++index;
                }
            }

            int columns = this.columnCount;
            contentHeight = (visibleCount % columns == 0 ? visibleCount / columns : visibleCount / columns + 1) * rowHeight;
            DebugLog.log(StringDecoder.decode("dmQ+e35hZUYJUFNEFEZVb15UFV4L") + widthSize + StringDecoder.decode("G10EV0JHQwMsUFtQCUAK") + contentHeight);
        } else {
            // Under UNSPECIFIED there is no width to split, so the grid reports only its padding
            // as its size.
            contentHeight = 0;
            widthSize = 0;
        }

        int measuredHeight = contentHeight + (this.getPaddingTop() + this.getPaddingBottom());
        // Padding is added on top of widthSize, so EXACTLY 400 with 8 px padding on each side
        // gives a measured width of 416, while the columns still share 400.
        this.setMeasuredDimension(widthSize + (this.getPaddingLeft() + this.getPaddingRight()), measuredHeight);
    }

    /**
     * Measures every non-GONE child with the given specs and no used space; the per-column
     * remeasure in onMeasure's width-bounded branches then replaces these results.
     */
    protected final void measureAllChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = this.getChildCount();

        for (int index = 0; index < childCount; ++index) {
            View child = this.getChildAt(index);
            if (child.getVisibility() != View.GONE) {
                this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }

    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflated children get GridLayoutParams, which read the layout margin attributes, so
        // margins set in XML reach the grid.
        LayoutParams params = new NonScrollGridView.GridLayoutParams(this.getContext(), attrs);
        return params;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams source) {
        // Wraps params from elsewhere in GridLayoutParams so that every child's params can be cast
        // to MarginLayoutParams.
        LayoutParams params = new NonScrollGridView.GridLayoutParams(source);
        return params;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // -2 is WRAP_CONTENT for both dimensions.
        return new NonScrollGridView.GridLayoutParams(-2, -2);
    }

    public NonScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getInteger also returns 4 when the attribute is absent.
        this.columnCount = 4;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NonScrollGridView);
        this.columnCount = typedArray.getInteger(0, 4);
        typedArray.recycle();
    }

    // Default-argument bridge: bit 2 selects a null attrs, bit 4 a zero defStyleAttr.
    public NonScrollGridView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public NonScrollGridView(Context context) {
        // Mask 6 sets both bits, so attrs becomes null and defStyleAttr becomes 0.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public NonScrollGridView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and sets defStyleAttr to 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }
}
