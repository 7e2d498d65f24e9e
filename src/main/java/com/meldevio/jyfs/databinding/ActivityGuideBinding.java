/*
 * Declares the typed binding for the activity_guide layout. It exposes the view pager, its
 * indicator and the start text view, along with a bindable GuideViewModel. The concrete subclass
 * implements setViewModel. The static inflate and bind overloads forward to inflateInternal or
 * bind with the activity_guide layout id, using the default component unless one is passed.
 */
package com.meldevio.jyfs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldevio.jyfs.R;
import com.meldevio.jyfs.ui.splash.GuideViewModel;

public abstract class ActivityGuideBinding extends ViewDataBinding {
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final android.widget.TextView start;
    @NonNull
    public final com.meldevio.jyfs.component.DXViewPager viewPager;
    @Bindable
    protected GuideViewModel mViewModel;
    /**
     * The subclass passes the three views already looked up and cast; the base class keeps them as
     * public final fields.
     */
    protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, android.widget.TextView start, com.meldevio.jyfs.component.DXViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.start = start;
        this.viewPager = viewPager;
    }
    /**
     * Whether storing the view model schedules a rebind is up to the subclass.
     */
    public abstract void setViewModel(@Nullable GuideViewModel viewModel);
    @Nullable
    public GuideViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The root and attachToRoot arguments are passed through unchanged; the overload without a
     * root passes null and false.
     */
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGuideBinding)ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
    }
    /**
     * The caller must attach the returned root itself, because no parent is given.
     */
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityGuideBinding)ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
    }
    /**
     * Wraps a view that is expected to be the root of activity_guide.
     */
    @NonNull
    public static ActivityGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
    }
}
