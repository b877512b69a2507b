/*
 * Sets an outline provider in the constructor and turns on clipping to it; both shorter
 * constructors chain into the three-argument one, so every way of creating the view gets the
 * outline.
 */
package cn.zenmerio.wbcloud.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose content is clipped to a rectangle with rounded (8dp) corners.
 */
public class RoundedRectangleImageView extends AppCompatImageView {

    public RoundedRectangleImageView(Context context) {
        this(context, null);
    }

    public RoundedRectangleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRectangleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is converted to pixels once: at density 2 it is 16 px.
        float radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the view's size at the moment the outline is asked for, not its size in the
                // constructor, where both are still 0.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline only shapes the shadow; with it, drawing is cut to the rounded
        // rectangle.
        setClipToOutline(true);
    }
}
