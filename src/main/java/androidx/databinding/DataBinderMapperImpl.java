/*
 * Resolves the data-binding class for a layout. getDataBinder turns a layout resource id into a
 * private code 1-4, checks that the root view's tag names the same layout, and then builds the
 * matching *BindingImpl over that view. getLayoutId works the other way, from a root tag string
 * back to the layout resource id, and convertBrIdToString names binding variable ids. All three
 * lookups are static tables, each filled once when its class is first used, and the two layout
 * tables must list the same four layouts with the same tag strings.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.databinding.ActivityGuangKaBindingImpl;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.databinding.FragmentBeginsChallengeBindingImpl;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.databinding.FragmentSettingBindingImpl;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.databinding.FragmentViewHistoryBindingImpl;

import java.util.HashMap;

/**
 * The mapper the data-binding compiler would generate. DataBindingUtil loads it by this name and
 * asks it for the binding of each of the four binding layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
     * reads 0 as "not one of these layouts".
     */
    private static final int LAYOUT_ACTIVITYGUANGKA = 1;

    private static final int LAYOUT_FRAGMENTBEGINSCHALLENGE = 2;

    private static final int LAYOUT_FRAGMENTSETTING = 3;

    private static final int LAYOUT_FRAGMENTVIEWHISTORY = 4;

    /**
     * Maps R.layout ids to the codes above. It is only read after the static block fills it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guang_ka, LAYOUT_ACTIVITYGUANGKA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_begins_challenge, LAYOUT_FRAGMENTBEGINSCHALLENGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_history, LAYOUT_FRAGMENTVIEWHISTORY);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id gives 0, so it skips the switch and ends at the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A layout root inflated without data binding carries no tag, so a null tag stops here
            // with an exception instead of failing the match below.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The root of each binding layout carries the tag "layout/<name>_0".
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYGUANGKA: {
                    // Calling equals on the literal also copes with a tag that is not a String.
                    // For example, a fragment_setting root passed with the activity_guang_ka id
                    // fails here and throws.
                    if ("layout/activity_guang_ka_0".equals(tag)) {
                        return new ActivityGuangKaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guang_ka is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBEGINSCHALLENGE: {
                    if ("layout/fragment_begins_challenge_0".equals(tag)) {
                        return new FragmentBeginsChallengeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_begins_challenge is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSETTING: {
                    if ("layout/fragment_setting_0".equals(tag)) {
                        return new FragmentSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTVIEWHISTORY: {
                    if ("layout/fragment_view_history_0".equals(tag)) {
                        return new FragmentViewHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_view_history is invalid. Received: " + tag);
                }
            }
        }
        // Null is the answer for any layout id not in the table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of the layouts has a merge root, so there is no multi-view binding.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // For example, "layout/fragment_setting_0" gives R.layout.fragment_setting. Any other
        // string, including one with a suffix other than _0, gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is mapped, so any other id yields null from SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Java initializes this nested holder on first use of sKeys, so the table is built only when
     * convertBrIdToString is first called.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Same lazy holder pattern. The keys are the root tags that getDataBinder checks, so a renamed
     * layout must change both places.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/activity_guang_ka_0", R.layout.activity_guang_ka);
            sKeys.put("layout/fragment_begins_challenge_0", R.layout.fragment_begins_challenge);
            sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
            sKeys.put("layout/fragment_view_history_0", R.layout.fragment_view_history);
        }
    }
}
