/*
 * Binds fragment_begins_challenge by filling a sixteen-slot array from the view tree and casting
 * each slot to the view type its parent expects. Slot 0 holds the root LinearLayout, and slots 1
 * to 15 hold the ids listed in sViewsWithIds. Rebinding runs off one dirty-flag field guarded by
 * the instance lock. invalidateAll sets it to 1 and asks for a rebind, hasPendingBindings reports
 * whether it is non-zero, and executeBindings resets it to 0. With no variables and no observed
 * fields, a rebind touches no view.
 */
package com.syvinix.solvaria.guduyueguang.shuduxunlian.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

public class FragmentBeginsChallengeBindingImpl extends FragmentBeginsChallengeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the indices the private constructor reads, for example
        // R.id.level3 maps to 12 and becomes the parent's level3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.jixu, 2);
        sViewsWithIds.put(R.id.tv_jixunandu, 3);
        sViewsWithIds.put(R.id.jixu_guanshu, 4);
        sViewsWithIds.put(R.id.jixu_haoshi, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.level1, 7);
        sViewsWithIds.put(R.id.tv_jiandanjingdu, 8);
        sViewsWithIds.put(R.id.level2, 9);
        sViewsWithIds.put(R.id.tv_putongjingdu, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.level3, 12);
        sViewsWithIds.put(R.id.tv_kunnanjingdu, 13);
        sViewsWithIds.put(R.id.level4, 14);
        sViewsWithIds.put(R.id.tv_dashijingdu, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBeginsChallengeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 16: fifteen id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentBeginsChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in parent parameter order, so the slots arrive out of sequence; for
        // example, tvDashijingdu, the tenth view, comes from slot 15.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Chronometer) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
