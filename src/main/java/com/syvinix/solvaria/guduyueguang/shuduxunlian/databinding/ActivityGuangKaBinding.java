/*
 * Gives typed access to three views of the activity_guang_ka layout: the ImageView imageFanhui, a
 * RecyclerView and the title TextView. Each static inflate or bind overload ends in a
 * ViewDataBinding call keyed by R.layout.activity_guang_ka. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.syvinix.solvaria.guduyueguang.shuduxunlian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

@SuppressWarnings("unused")
public abstract class ActivityGuangKaBinding extends ViewDataBinding {


    public final ImageView imageFanhui;

    public final RecyclerView recyclerView;

    public final TextView tvTitle;

    /**
     * The three views are stored once in final fields, and localFieldCount goes straight to
     * ViewDataBinding, so this class holds no other state.
     */
    protected ActivityGuangKaBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageFanhui,
                                     RecyclerView recyclerView, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.imageFanhui = imageFanhui;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

  
    /**
     * If attachToRoot is true, the inflated layout is added to root.
     */
    public static ActivityGuangKaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGuangKaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityGuangKaBinding>inflateInternal(inflater, R.layout.activity_guang_ka, root, attachToRoot, component);
    }

    
    public static ActivityGuangKaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGuangKaBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the inflated layout is attached to nothing.
        return ViewDataBinding.<ActivityGuangKaBinding>inflateInternal(inflater, R.layout.activity_guang_ka, null, false, component);
    }

    
    public static ActivityGuangKaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGuangKaBinding bind(View view, Object component) {
        // The cast is needed because the shared bind returns the base ViewDataBinding type.
        return (ActivityGuangKaBinding)bind(component, view, R.layout.activity_guang_ka);
    }
}
