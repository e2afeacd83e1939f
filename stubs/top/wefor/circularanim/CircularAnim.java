/*
 * Unlike the CircularAnim library, whose animations are circular reveals, this only fades alpha.
 * fullActivity ignores triggerView, so its cover fades in over the whole window rather than
 * spreading from that view.
 */
package top.wefor.circularanim;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the CircularAnim library, which is not served here: the calls the app makes, done
 * as plain fades that end by themselves when the main looper runs. show leaves the view VISIBLE,
 * hide leaves it INVISIBLE, and fullActivity covers the activity in a colour, then tells the
 * listener and takes the cover away.
 */
public class CircularAnim {

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public static VisibleBuilder show(View view) {
        return new VisibleBuilder(view, true);
    }

    public static VisibleBuilder hide(View view) {
        return new VisibleBuilder(view, false);
    }

    public static FullActivityBuilder fullActivity(Activity activity, View triggerView) {
        return new FullActivityBuilder(activity);
    }

    public static class VisibleBuilder {
        private final View view;
        private final boolean isShow;

        VisibleBuilder(View view, boolean isShow) {
            this.view = view;
            this.isShow = isShow;
        }

        public void go() {
            if (isShow && view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0F);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(isShow ? 1F : 0F).withEndAction(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
                    view.setAlpha(1F);
                }
            });
        }
    }

    public static class FullActivityBuilder {
        private final Activity activity;
        private int colorRes;

        FullActivityBuilder(Activity activity) {
            this.activity = activity;
        }

        public FullActivityBuilder colorOrImageRes(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public void go(final OnAnimationEndListener listener) {
            final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            final View cover = new View(activity);
            cover.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
            cover.setAlpha(0F);
            decor.addView(cover, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            cover.animate().alpha(1F).withEndAction(new Runnable() {
                @Override
                public void run() {
                    listener.onAnimationEnd();
                    decor.removeView(cover);
                }
            });
        }
    }
}
