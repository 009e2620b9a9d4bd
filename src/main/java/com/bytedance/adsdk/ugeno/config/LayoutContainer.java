/*
 * A widget that holds child widgets, attaches their views to its own ViewGroup, and carries a
 * nested attribute holder that turns string layout attributes into numbers and then into Android
 * margin layout params. Children enter through addChild or addChildWithParams, which append to the
 * children list and attach the child's view when it exists. The three lookups walk that same list
 * depth-first, checking this container before its children. LayoutAttrs is filled one key at a
 * time by applyAttribute and read back by toLayoutParams, where per-side flags decide whether a
 * side margin or the shared default margin is used.
 */
package com.bytedance.adsdk.ugeno.config;

import stringguard.runtime.codec.decoder.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.stringguard.codec.text.TextDecoder;
import com.bytedance.adsdk.ugeno.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class LayoutContainer<E extends ViewGroup> extends BaseWidget {

    /**
     * Children are kept in insertion order, which is also the search order of the find methods, so
     * an earlier child's match shadows any later one. The list is public, so the loops skip null
     * entries even though the add methods never insert null.
     */
    public List<BaseWidget<View>> children = new ArrayList<>();

    public LayoutContainer(Context context) {
        // Builds a container with no parent.
        this(context, null);
    }

    public LayoutContainer(Context context, LayoutContainer parent) {
        super(context, parent);
    }

    /**
     * Each call makes a new LayoutAttrs bound to this container; nothing is cached, so the caller
     * must keep the returned object to gather attributes on it.
     */
    public LayoutAttrs initViews() {
        return new LayoutAttrs(this);
    }

    @Override
    public BaseWidget findByKey(String key) {
        // An empty or null key never matches this container, but it is still passed down to every
        // child. The test for this container is delegated to findByKeyValue, and the first
        // non-null result from the depth-first walk is returned.
        if (!TextUtils.isEmpty(key) && findByKeyValue(key) != null) {
            return this;
        }

        for (BaseWidget<View> child : children) {
            if (child == null) {
                continue;
            }
            BaseWidget<View> w = child.findByKey(key);
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    @Override
    public BaseWidget findByAlias(String alias) {
        // The alias is compared with contentDescription; TextUtils.equals treats two nulls as
        // equal, which is why the empty check comes first.
        if (!TextUtils.isEmpty(alias) && TextUtils.equals(alias, this.contentDescription)) {
            return this;
        }

        for (BaseWidget<View> child : children) {
            if (child == null) {
                continue;
            }
            BaseWidget<View> view = child.findByAlias(alias);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @Override
    public BaseWidget findByTag(String tag) {
        // The tag is compared with getTag() in the same way as the alias lookup, so an empty tag
        // only ever matches inside a child.
        if (!TextUtils.isEmpty(tag) && TextUtils.equals(tag, this.getTag())) {
            return this;
        }

        for (BaseWidget<View> child : children) {
            if (child == null) {
                continue;
            }
            BaseWidget<View> view = child.findByTag(tag);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @Override
    public void bindView() {
        super.bindView();
    }

    public List<BaseWidget<View>> applyTransforms() {
        // Returns the live list rather than a copy, so changes made by the caller change this
        // container's children.
        return children;
    }

    public void addChild(BaseWidget view) {
        if (view == null) {
            return;
        }

        // The widget is recorded before its view is checked, so a widget without a view still
        // takes part in the lookups but adds nothing to the screen.
        children.add(view);
        final View bv = view.getView();
        // this.view must be a ViewGroup at this point, or the cast throws ClassCastException.
        if (bv != null) {
            ((ViewGroup) this.view).addView(bv);
        }
    }

    public void addChildWithParams(BaseWidget view, ViewGroup.LayoutParams params) {
        if (view == null) {
            return;
        }

        // Same as addChild, except the given params go to ViewGroup.addView with the child's view.
        children.add(view);
        final View bv = view.getView();
        if (bv != null) {
            ((ViewGroup) this.view).addView(bv, params);
        }
    }

    /**
     * Raw numeric layout values for one widget, filled key by key from strings and turned into
     * MarginLayoutParams on demand.
     */
    public static class LayoutAttrs {
        /**
         * -2 equals ViewGroup.LayoutParams.WRAP_CONTENT and -1 equals MATCH_PARENT, so both sizes
         * wrap content until a width or height attribute sets them.
         */
        public float width = -2;
        public float height = -2;
        public float minWidth = 0.0f;
        public float minHeight;
        public float maxWidth = 0.0f;
        public float maxHeight;

        /**
         * Used for every side whose Set flag is still false.
         */
        public float defaultMargin;

        /**
         * Each flag becomes true only when applyAttribute stores that side, so an explicit margin
         * of 0 still beats defaultMargin.
         */
        public boolean leftSet;
        public boolean rightSet;
        public boolean topSet;
        public boolean bottomSet;

        public float leftMargin;
        public float rightMargin;
        public float topMargin;
        public float bottomMargin;

        public ViewGroup.LayoutParams params;

        /**
         * These flags record whether an optional value was supplied at all, since 0 is also a
         * value the parser can return.
         */
        public boolean weightSet;
        public float weight;
        public boolean gravitySet;
        public float gravity;

        public boolean aspectRatioSet;
        public float aspectRatio;

        public boolean minHeightSet;
        public boolean maxHeightSet;

        public LayoutContainer container;

        public LayoutAttrs(LayoutContainer c) {
            this.container = c;
        }

        public ViewGroup.LayoutParams toLayoutParams() {
            // The float-to-int casts truncate toward zero; for example a width of 12.7 becomes 12,
            // while -1 and -2 pass through as the match-parent and wrap-content constants.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int) width, (int) height);

            // For example, with defaultMargin 8 and only leftMargin 4 set, the params get left 4
            // and right, top and bottom 8.
            params.leftMargin = (int) (leftSet ? leftMargin : defaultMargin);
            params.rightMargin = (int) (rightSet ? rightMargin : defaultMargin);
            params.topMargin = (int) (topSet ? topMargin : defaultMargin);
            params.bottomMargin = (int) (bottomSet ? bottomMargin : defaultMargin);
            return params;
        }

        /*
         * 单个属性为空，在某些属性情况下会取值为集合属性
         */
        public void applyAttribute(Context context, String key, String value) {
            if (TextUtils.isEmpty(key)) {
                return;
            }

            // An unrecognised key leaves index at -1, so the second switch hits its default and no
            // field changes.
            int index = -1;
            // The hash picks a candidate case and equals confirms it, because different strings
            // can share a hash code.
            switch (key.hashCode()) {
                case -1501175880:
                    if (key.equals(TextDecoder.decode(new byte[]{}, 249))) {
                        index = 10;
                    }
                    break;
                case -1375815020:
                    if (key.equals(TextDecoder.decode(new byte[]{}, 96))) {
                        index = 2;
                    }
                    break;
                case -1221029593:
                    if (key.equals(TextDecoder.decode(new byte[]{}, 66))) {
                        index = 1;
                    }
                    break;
                case -1081309778:
                    if (key.equals(TextDecoder.decode(new byte[]{}, 228))) {
                        index = 4;
                    }
                    break;
                case -1044792121:
                    if (key.equals(TextDecoder.decode(new byte[]{}, 153))) {
                        index = 7;
                    }
                    break;
                case -806339567:
                    if (key.equals(TextDecoder.decode(new byte[]{}, 175))) {
                        index = 9;
                    }
                    break;
                case -289173127:
                    if (key.equals(TextDecoder.decode(new byte[]{}, 55))) {
                        index = 8;
                    }
                    break;
                case -133587431:
                    if (key.equals(StringDecoder.decode(new byte[]{}, 135))) {
                        index = 3;
                    }
                    break;
                case 90130308:
                    if (key.equals(TextDecoder.decode(new byte[]{}, 112))) {
                        index = 12;
                    }
                    break;
                case 113126854:
                    if (key.equals(StringDecoder.decode(new byte[]{}, 243))) {
                        index = 0;
                    }
                    break;
                case 202355100:
                    if (key.equals(TextDecoder.decode(new byte[]{}, 87))) {
                        index = 13;
                    }
                    break;
                case 713848971:
                    if (key.equals(StringDecoder.decode(new byte[]{}, 225))) {
                        index = 11;
                    }
                    break;
                case 975087886:
                    if (key.equals(StringDecoder.decode(new byte[]{}, 181))) {
                        index = 6;
                    }
                    break;
                case 1970934485:
                    if (key.equals(TextDecoder.decode(new byte[]{}, 182))) {
                        index = 5;
                    }
                    break;
                default:
                    break;
            }

            // Each index writes one field; except for width, height, minWidth, maxWidth and
            // defaultMargin, each write also raises the matching Set flag.
            switch (index) {
                case 0:
                    // Two special values map to -1 and -2; any other value goes through
                    // DensityUtils.parseDimension.
                    if (TextUtils.equals(value, TextDecoder.decode(new byte[]{}, 97))) {
                        this.width = -1;
                    } else if (TextUtils.equals(value, TextDecoder.decode(new byte[]{}, 82))) {
                        this.width = -2;
                    } else {
                        this.width = DensityUtils.parseDimension(context, value);
                    }
                    break;
                case 1:
                    // Height follows the same rule as width, using its own pair of special values.
                    if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, 226))) {
                        this.height = -1;
                    } else if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, 169))) {
                        this.height = -2;
                    } else {
                        this.height = DensityUtils.parseDimension(context, value);
                    }
                    break;
                case 2:
                    this.minWidth = DensityUtils.parseDimension(context, value);
                    break;
                case 3:
                    this.maxWidth = DensityUtils.parseDimension(context, value);
                    break;
                case 4:
                    this.defaultMargin = DensityUtils.parseDimension(context, value);
                    break;
                case 5:
                    // Raising leftSet here makes toLayoutParams take leftMargin instead of
                    // defaultMargin for the left side.
                    this.leftMargin = DensityUtils.parseDimension(context, value);
                    leftSet = true;
                    break;
                case 6:
                    this.rightMargin = DensityUtils.parseDimension(context, value);
                    rightSet = true;
                    break;
                case 7:
                    this.topMargin = DensityUtils.parseDimension(context, value);
                    topSet = true;
                    break;
                case 8:
                    this.bottomMargin = DensityUtils.parseDimension(context, value);
                    bottomSet = true;
                    break;
                case 9:
                    // Aspect ratio, gravity, minimum and maximum height and weight are all read
                    // with parseDimension, the same parser used for sizes.
                    this.aspectRatio = DensityUtils.parseDimension(context, value);
                    aspectRatioSet = true;
                    break;
                case 10:
                    this.gravity = DensityUtils.parseDimension(context, value);
                    gravitySet = true;
                    break;
                case 11:
                    this.minHeight = DensityUtils.parseDimension(context, value);
                    minHeightSet = true;
                    break;
                case 12:
                    this.maxHeight = DensityUtils.parseDimension(context, value);
                    maxHeightSet = true;
                    break;
                case 13:
                    this.weight = DensityUtils.parseDimension(context, value);
                    weightSet = true;
                    break;
                default:
                    break;
            }
        }

        @Override
        public String toString() {
            // The text lists the sizes, the default and side margins and params; the min and max
            // sizes, weight, gravity and aspect ratio are not included.
            return new StringBuilder(StringDecoder.decode(new byte[]{}, 92))
                    .append(width)
                    .append(StringDecoder.decode(new byte[]{}, 21))
                    .append(height)
                    .append(StringDecoder.decode(new byte[]{}, 65))
                    .append(defaultMargin)
                    .append(StringDecoder.decode(new byte[]{}, 222))
                    .append(leftMargin)
                    .append(StringDecoder.decode(new byte[]{}, 167))
                    .append(rightMargin)
                    .append(TextDecoder.decode(new byte[]{}, 131))
                    .append(topMargin)
                    .append(TextDecoder.decode(new byte[]{}, 0))
                    .append(bottomMargin)
                    .append(TextDecoder.decode(new byte[]{}, 17))
                    .append(params)
                    .append('}').toString();
        }
    }
}
