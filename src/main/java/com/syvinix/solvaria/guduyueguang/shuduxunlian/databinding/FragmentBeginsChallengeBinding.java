/*
 * Holds typed references to fifteen views of the fragment_begins_challenge layout: seven
 * TextViews, three LinearLayouts (jixu, line1, line2), four RelativeLayouts (level1 to level4) and
 * one Chronometer. A subclass finds these views and passes them to the protected constructor,
 * which keeps them in final fields. Callers get an instance through the static inflate or bind
 * overloads. Each overload resolves the layout through R.layout.fragment_begins_challenge, and
 * those given no component use DataBindingUtil.getDefaultComponent().
 */
package com.syvinix.solvaria.guduyueguang.shuduxunlian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

@SuppressWarnings("unused")
public abstract class FragmentBeginsChallengeBinding extends ViewDataBinding {


    public final LinearLayout jixu;

    public final TextView jixuGuanshu;

    /**
     * Typed as a Chronometer rather than a TextView, so callers can set its base time and start or
     * stop it.
     */
    public final Chronometer jixuHaoshi;

    public final RelativeLayout level1;

    public final RelativeLayout level2;

    public final RelativeLayout level3;

    public final RelativeLayout level4;

    public final LinearLayout line1;

    public final LinearLayout line2;

    public final TextView tvDashijingdu;

    public final TextView tvJiandanjingdu;

    public final TextView tvJixunandu;

    public final TextView tvKunnanjingdu;

    public final TextView tvPutongjingdu;

    public final TextView tvTitle;

    /**
     * Parameters follow the field declaration order. A subclass therefore has to match each view
     * to its parameter by position, not by its slot number.
     */
    protected FragmentBeginsChallengeBinding(Object bindingComponent, View root, int localFieldCount,
                                             LinearLayout jixu, TextView jixuGuanshu, Chronometer jixuHaoshi,
                                             RelativeLayout level1, RelativeLayout level2, RelativeLayout level3,
                                             RelativeLayout level4, LinearLayout line1, LinearLayout line2,
                                             TextView tvDashijingdu, TextView tvJiandanjingdu, TextView tvJixunandu,
                                             TextView tvKunnanjingdu, TextView tvPutongjingdu, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.jixu = jixu;
        this.jixuGuanshu = jixuGuanshu;
        this.jixuHaoshi = jixuHaoshi;
        this.level1 = level1;
        this.level2 = level2;
        this.level3 = level3;
        this.level4 = level4;
        this.line1 = line1;
        this.line2 = line2;
        this.tvDashijingdu = tvDashijingdu;
        this.tvJiandanjingdu = tvJiandanjingdu;
        this.tvJixunandu = tvJixunandu;
        this.tvKunnanjingdu = tvKunnanjingdu;
        this.tvPutongjingdu = tvPutongjingdu;
        this.tvTitle = tvTitle;
    }

  
    /**
     * Goes through the deprecated four-argument overload with the default component, so both paths
     * inflate the same layout id.
     */
    public static FragmentBeginsChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBeginsChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fragment_begins_challenge and returns its binding; with attachToRoot true, the
        // layout is also added to root.
        return ViewDataBinding.<FragmentBeginsChallengeBinding>inflateInternal(inflater, R.layout.fragment_begins_challenge, root, attachToRoot, component);
    }

    
    public static FragmentBeginsChallengeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBeginsChallengeBinding inflate(LayoutInflater inflater, Object component) {
        // The null parent and false flag leave the inflated layout unattached.
        return ViewDataBinding.<FragmentBeginsChallengeBinding>inflateInternal(inflater, R.layout.fragment_begins_challenge, null, false, component);
    }

    
    /**
     * Expects a view inflated from fragment_begins_challenge, because the layout id passed on is
     * fixed.
     */
    public static FragmentBeginsChallengeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBeginsChallengeBinding bind(View view, Object component) {
        // The cast is needed because the shared bind returns the base ViewDataBinding type.
        return (FragmentBeginsChallengeBinding)bind(component, view, R.layout.fragment_begins_challenge);
    }
}
