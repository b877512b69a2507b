/*
 * Item decoration that reserves space after every list item except the last and paints the
 * drawable into that space. getItemOffsets and onDraw apply the same isLast rule and the same
 * height, so the reserved gap and the painted strip match.
 */
package cn.zenmerio.mvplibrary.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap of a given height (pixels) between the items of a list, filled with a drawable.
 * The orientation is the list's (LinearLayout.VERTICAL or HORIZONTAL).
 */
public class Divider extends RecyclerView.ItemDecoration {

    private final Drawable drawable;
    private final int orientation;
    /**
     * Gap size in pixels, 1 unless setHeight changes it; set it before the list lays out, because
     * offsets are read on each layout pass.
     */
    private int height = 1;

    public Divider(Drawable drawable, int orientation) {
        this.drawable = drawable;
        this.orientation = orientation;
    }

    public static Divider transparentDivider(int height) {
        // A transparent drawable paints nothing, so this gives spacing only.
        Divider divider = new Divider(new ColorDrawable(Color.TRANSPARENT), LinearLayout.VERTICAL);
        divider.setHeight(height);
        return divider;
    }

    public static Divider defaultDivider() {
        // Keeps the default 1 pixel height.
        return new Divider(new ColorDrawable(Color.parseColor("#E5E5E5")), LinearLayout.VERTICAL);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // No gap after the last item, so with 5 items position 4 adds no space at the list's end.
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayout.VERTICAL) {
            // Vertical lists get the gap below each item.
            outRect.set(0, 0, 0, height);
        } else {
            // Any orientation other than VERTICAL is handled as horizontal, with the gap to the
            // right.
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so only the on-screen gaps are painted.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            if (orientation == LinearLayout.VERTICAL) {
                // The strip spans the child's width just under it; with the child's bottom at 200
                // and height 1 it covers 200 to 201.
                drawable.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height);
            } else {
                drawable.setBounds(child.getRight(), child.getTop(), child.getRight() + height, child.getBottom());
            }
            drawable.draw(c);
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // Compares the view's adapter position with the last index; with an item count of 5,
        // position 4 is last.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }
}
