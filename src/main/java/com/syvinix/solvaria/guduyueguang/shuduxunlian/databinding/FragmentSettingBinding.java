/*
 * Gives typed access to seven views of the fragment_setting layout: a CardView, four LinearLayouts
 * (lineGuankanzhichi, lineYinsizhengce, lineYonghuxueyi, lineZhichi) and two TextViews (tvTitle,
 * tvVersion). A concrete subclass looks the views up and passes them to the protected constructor,
 * which fixes them in final fields. The static inflate and bind overloads all resolve
 * R.layout.fragment_setting through ViewDataBinding. The overloads with no component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.syvinix.solvaria.guduyueguang.shuduxunlian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

@SuppressWarnings("unused")
public abstract class FragmentSettingBinding extends ViewDataBinding {

    public final CardView cardview;

    public final LinearLayout lineGuankanzhichi;

    public final LinearLayout lineYinsizhengce;

    public final LinearLayout lineYonghuxueyi;

    public final LinearLayout lineZhichi;


    public final TextView tvTitle;

    public final TextView tvVersion;

    /**
     * Views are assigned by parameter position, so a subclass must pass them in this exact order.
     */
    protected FragmentSettingBinding(Object bindingComponent, View root, int localFieldCount, CardView cardview,
                                     LinearLayout lineGuankanzhichi, LinearLayout lineYinsizhengce,
                                     LinearLayout lineYonghuxueyi, LinearLayout lineZhichi,
                                     TextView tvTitle, TextView tvVersion) {
        super(bindingComponent, root, localFieldCount);
        this.cardview = cardview;
        this.lineGuankanzhichi = lineGuankanzhichi;
        this.lineYinsizhengce = lineYinsizhengce;
        this.lineYonghuxueyi = lineYonghuxueyi;
        this.lineZhichi = lineZhichi;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

  
    /**
     * With attachToRoot true, the inflated layout is added to root as well.
     */
    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Both public inflate paths end here or in the two-argument variant, always with the
        // fragment_setting layout id.
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
    }

    
    public static FragmentSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingBinding inflate(LayoutInflater inflater, Object component) {
        // Uses a null parent and false, so the layout is inflated standalone and attached to
        // nothing.
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
    }

    
    /**
     * The view must come from fragment_setting, since the layout id passed on is fixed.
     */
    public static FragmentSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingBinding bind(View view, Object component) {
        // The shared bind returns ViewDataBinding, so the result is cast to this type.
        return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
    }
}
