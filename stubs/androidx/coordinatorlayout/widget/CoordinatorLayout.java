// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: a FrameLayout whose children's
// LayoutParams carry the Behavior named by their app:layout_behavior attribute.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Children are laid out as in a FrameLayout, and a Behavior gets no layout, touch or scroll
 * callbacks, unlike androidx, where behaviors drive child layout and nested scrolling.
 */
public class CoordinatorLayout extends FrameLayout {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class Behavior<V extends View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        private Behavior<?> behavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            String name = attrs.getAttributeValue(RES_AUTO, "layout_behavior");
            if (name != null) behavior = parseBehavior(context, attrs, name);
        }

        public LayoutParams(FrameLayout.LayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) behavior = ((LayoutParams) source).behavior;
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public Behavior<?> getBehavior() {
            return behavior;
        }
    }

    /** A class name, or one starting with "." under the app's package, made through its (Context, AttributeSet) constructor. */
    static Behavior<?> parseBehavior(Context context, AttributeSet attrs, String name) {
        // A name with no dot at all is used as is here; androidx prefixes it with the
        // CoordinatorLayout widget package.
        String className = name.startsWith(".") ? context.getPackageName() + name : name;
        try {
            return Class.forName(className, false, context.getClassLoader())
                    .asSubclass(Behavior.class)
                    .getConstructor(Context.class, AttributeSet.class)
                    .newInstance(context, attrs);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new RuntimeException("Could not inflate Behavior subclass " + className, e);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof FrameLayout.LayoutParams) return new LayoutParams((FrameLayout.LayoutParams) p);
        if (p instanceof ViewGroup.MarginLayoutParams) return new LayoutParams((ViewGroup.MarginLayoutParams) p);
        return new LayoutParams(p);
    }
}
