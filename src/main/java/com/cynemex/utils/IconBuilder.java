/*
 * Builds Iconics font-glyph drawables with fluent setters, either as a single Icon or as a
 * Selector that pairs a first-state icon with an optional normal-state icon in a StateListDrawable
 * set on an ImageView. A Selector keeps a current Icon that every setter writes to, and
 * normal(...) switches it, so setters called before normal(...) style the first icon and setters
 * called after it style the normal one. Every setting stays 0 until it is set.
 */
package com.cynemex.utils;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.widget.ImageView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

/**
 * Iconics drawables from font glyphs: a plain icon, or a pressed/normal selector for an ImageView.
 * Colours are colour resource ids, sizes and paddings dp.
 */
public final class IconBuilder {
    private IconBuilder() {
    }

    public static Icon icon(IIcon icon) {
        return new Icon(icon);
    }

    public static Icon of(IIcon icon) {
        return icon(icon);
    }

    /** First the state given (pressed when true), then normal(...) for the normal state. */
    public static Selector selector(boolean pressed, IIcon icon) {
        return new Selector(pressed, icon);
    }

    public static Selector of(boolean pressed, IIcon icon) {
        return selector(pressed, icon);
    }

    public static Selector create(boolean pressed, IIcon icon) {
        return selector(pressed, icon);
    }

    public static final class Icon {
        private final IIcon icon;
        private int colorRes;
        private int sizeDp;
        private int paddingDp;
        private int backgroundRes;

        Icon(IIcon icon) {
            this.icon = icon;
        }

        public Icon colorRes(int res) {
            colorRes = res;
            return this;
        }

        public Icon color(int res) {
            return colorRes(res);
        }

        public Icon sizeDp(int dp) {
            sizeDp = dp;
            return this;
        }

        public Icon size(int dp) {
            return sizeDp(dp);
        }

        /**
         * Colour, size, padding and background are each applied only when non-zero, so an unset
         * value keeps the IconicsDrawable's own default.
         */
        public IconicsDrawable build(Context context) {
            IconicsDrawable drawable = new IconicsDrawable(context, icon);
            if (colorRes != 0) {
                drawable.colorRes(colorRes);
            }
            if (sizeDp != 0) {
                drawable.sizeDp(sizeDp);
            }
            if (paddingDp != 0) {
                drawable.paddingDp(paddingDp);
            }
            if (backgroundRes != 0) {
                drawable.backgroundColorRes(backgroundRes);
            }
            return drawable;
        }
    }

    public static final class Selector {
        /**
         * Holds the pressed state when the selector was made with pressed true, and otherwise the
         * wildcard, which matches any state.
         */
        private final int[] firstState;
        private final Icon first;
        private Icon normal;
        /**
         * Setters write into this Icon: first until normal(...) is called, then the normal icon.
         */
        private Icon current;

        Selector(boolean pressed, IIcon icon) {
            firstState = pressed ? new int[]{android.R.attr.state_pressed} : StateSet.WILD_CARD;
            first = current = new Icon(icon);
        }

        public Selector sizeDp(int dp) {
            // Writes straight into the Icon's field, so the value lands on whichever state is
            // current.
            current.sizeDp = dp;
            return this;
        }

        public Selector size(int dp) {
            return sizeDp(dp);
        }

        public Selector paddingDp(int dp) {
            current.paddingDp = dp;
            return this;
        }

        public Selector padding(int dp) {
            return paddingDp(dp);
        }

        public Selector colorRes(int res) {
            current.colorRes = res;
            return this;
        }

        public Selector color(int res) {
            return colorRes(res);
        }

        public Selector tint(int res) {
            return colorRes(res);
        }

        public Selector backgroundColorRes(int res) {
            current.backgroundRes = res;
            return this;
        }

        public Selector backgroundColor(int res) {
            return backgroundColorRes(res);
        }

        public Selector background(int res) {
            return backgroundColorRes(res);
        }

        /** The icon of the normal state; the setters after it apply to that state. */
        public Selector normal(IIcon icon) {
            // Replaces any earlier normal icon, so calling it twice drops whatever styling was
            // given to the first normal icon.
            normal = current = new Icon(icon);
            return this;
        }

        public Selector normalIcon(IIcon icon) {
            return normal(icon);
        }

        public Selector icon(IIcon icon) {
            return normal(icon);
        }

        public void into(ImageView view) {
            Context context = view.getContext();
            StateListDrawable drawable = new StateListDrawable();
            // The first state is added before the wildcard entry because a StateListDrawable uses
            // the first entry that matches; in the other order the wildcard would also match a
            // pressed view.
            drawable.addState(firstState, first.build(context));
            // Without normal(...) only the first entry exists, so a pressed selector shows nothing
            // while the view is not pressed.
            if (normal != null) {
                drawable.addState(StateSet.WILD_CARD, normal.build(context));
            }
            view.setImageDrawable(drawable);
        }
    }
}
