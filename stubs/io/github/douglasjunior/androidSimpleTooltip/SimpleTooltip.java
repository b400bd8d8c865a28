/*
 * Stand-in for androidSimpleTooltip's SimpleTooltip (io.github.douglasjunior), not the library itself: a PopupWindow
 * under the anchor view with an arrow and the text on a coloured background. It is shown once the anchor has been
 * laid out and is dismissed by any touch.
 */
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {

    private final View anchor;
    private final PopupWindow popup;

    private SimpleTooltip(Builder builder) {
        anchor = builder.anchor;
        Context context = builder.context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView arrow = new TextView(context);
        arrow.setText("\u25B2");
        arrow.setTextColor(builder.arrowColor);
        arrow.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView text = new TextView(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setBackgroundColor(builder.backgroundColor);
        text.setTextColor(builder.textColor);
        text.setText(builder.text);
        content.addView(arrow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(text);
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popup.dismiss();
                return true;
            }
        });
        // Here animated(true) only sets the dialog window animation, unlike the library, which
        // moves the tooltip back and forth in a repeating animation while it is shown.
        if (builder.animated) {
            popup.setAnimationStyle(android.R.style.Animation_Dialog);
        }
    }

    public void show() {
        anchor.post(new Runnable() {
            @Override
            public void run() {
                if (anchor.getWindowToken() != null) {
                    popup.showAsDropDown(anchor);
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private int backgroundColor = Color.BLACK;
        private int arrowColor = Color.BLACK;
        private int textColor = Color.WHITE;
        private CharSequence text = "";
        private boolean animated;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public SimpleTooltip build() {
            if (anchor == null) throw new IllegalArgumentException("SimpleTooltip needs an anchor view.");
            return new SimpleTooltip(this);
        }
    }
}
