/*
 * Subclasses the comeasy divider and its Builder without adding behaviour, so the divider can be
 * imported from this package. The Builder only passes its context up.
 */
package cn.pelvelix.lowcode.view.itemdivider;

import android.content.Context;

/**
 * The comeasy list divider under the name lowcode code imports.
 */
public class HorizontalDividerItemDecoration extends cn.pelvelix.comeasy.view.itemdivider.HorizontalDividerItemDecoration {

    private HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    public static class Builder extends cn.pelvelix.comeasy.view.itemdivider.HorizontalDividerItemDecoration.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
