/*
 * Exposes the history layout's empty-state view and record list as fields, and offers static
 * inflate and bind entry points. Each shortcut adds DataBindingUtil.getDefaultComponent() and
 * calls its component overload, which either inflates R.layout.fragment_view_history or binds an
 * existing view through ViewDataBinding.
 */
package com.syvinix.solvaria.guduyueguang.shuduxunlian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

/**
 * Abstract binding for the fragment_view_history layout: the empty view shown when there is no
 * record, and the list of records.
 */
@SuppressWarnings("unused")
public abstract class FragmentViewHistoryBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the implementing class's view slots.
     */
    public final LinearLayout lineNoStart;

    public final RecyclerView recyclerView;

    /**
     * The parameter order must match the super call of the implementing class.
     */
    protected FragmentViewHistoryBinding(Object bindingComponent, View root, int localFieldCount,
                                         LinearLayout lineNoStart, RecyclerView recyclerView) {
        // localFieldCount is the implementing class's count of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.lineNoStart = lineNoStart;
        this.recyclerView = recyclerView;
    }

  
    public static FragmentViewHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root. With false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentViewHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates through DataBindingUtil, so the result is the registered
        // binding for this layout id.
        return ViewDataBinding.<FragmentViewHistoryBinding>inflateInternal(inflater, R.layout.fragment_view_history, root, attachToRoot, component);
    }

    
    public static FragmentViewHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentViewHistoryBinding inflate(LayoutInflater inflater, Object component) {
        // Inflated without a parent and not attached; the caller adds the root view.
        return ViewDataBinding.<FragmentViewHistoryBinding>inflateInternal(inflater, R.layout.fragment_view_history, null, false, component);
    }

    
    public static FragmentViewHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentViewHistoryBinding bind(View view, Object component) {
        // The view must be this layout's root and carry its layout tag. DataBinderMapperImpl
        // throws for a missing or different tag.
        return (FragmentViewHistoryBinding)bind(component, view, R.layout.fragment_view_history);
    }
}
