/*
 * Turns layout resource IDs into the generated data-binding classes. A static table maps each of
 * four layout IDs to a small index, from 1 to 4. getDataBinder uses that index and the view's tag
 * string to choose and build the matching binding. Layout IDs that are not in the table produce
 * null. collectDependencies returns mappers from two libraries, so the data-binding framework can
 * also consult them.
 */
package com.callanix.speakingclock.watchapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.FragmentSettingsBinding;
import app.databinding.SpeakingIntervalsBindingImpl;
import app.databinding.ThemeItemBindingImpl;
import app.databinding.ThemesListBinding;

import res.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        // The capacity of 4 matches the four entries put below.
        SparseIntArray sparseIntArray = new SparseIntArray(4);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        sparseIntArray.put(LayoutIds.activity_speaking_intervals, 1);
        sparseIntArray.put(LayoutIds.fragment_settings, 2);
        sparseIntArray.put(LayoutIds.fragment_themes, 3);
        sparseIntArray.put(LayoutIds.item_themes, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.potyvideo.library.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so 0 here means the layout is not one of
        // this module's own.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout must carry its generated tag string, which is how the variant is
            // confirmed.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == 1) {
                // The tag must match exactly. A known layout with any other tag throws instead of
                // falling through to null.
                if ("layout/activity_speaking_intervals_0".equals(tag)) {
                    return new SpeakingIntervalsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_speaking_intervals is invalid. Received: " + tag);
            } else if (localizedLayoutId == 2) {
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new FragmentSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            } else if (localizedLayoutId == 3) {
                if ("layout/fragment_themes_0".equals(tag)) {
                    return new ThemesListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_themes is invalid. Received: " + tag);
            } else if (localizedLayoutId == 4) {
                if ("layout/item_themes_0".equals(tag)) {
                    return new ThemeItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_themes is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-view overload never builds a binding. It throws only when there are views, the
        // layout is known and the first view has no tag; in every other case it returns null.
        if (!(views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
