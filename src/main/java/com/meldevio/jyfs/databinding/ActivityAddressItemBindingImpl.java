/*
 * Fills one address row from an AddressEntity and sends clicks on three of its views to one
 * OnItemClickListener. Each setter records its value, sets a bit and schedules executeBindings.
 * That pass rebuilds the texts only for the entity bit or a full rebind, and sets the hint's
 * visibility only for the select bit or a full rebind. The three click callbacks are built once in
 * the constructor and attached only on a full rebind. The callbacks are numbered 1 to 3, matching
 * the cases in _internalCallbackOnClick, which reads the current listener and entity when a click
 * happens.
 */
package com.meldevio.jyfs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldevio.jyfs.generated.callback.OnClickListener;

/**
 * One address row: name, phone and the joined address of the entity. The address block, edit and
 * delete views call itemClickListener.onItemClick with the clicked view and the entity; the hint is
 * shown only in select mode (isSelect). Dirty bits: 0x1 entity, 0x2 isSelect, 0x4 listener, 0x8
 * full rebind.
 */
public class ActivityAddressItemBindingImpl extends ActivityAddressItemBinding implements com.meldevio.jyfs.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view with an id also has a binding, so none is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityAddressItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, addressLayout, four text views, and editAddress and delete in slots 6
        // and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: the entity is read on setEntity or a full rebind.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The views held by the base class get their tags cleared as well.
        this.addressLayout.setTag(null);
        this.delete.setTag(null);
        this.editAddress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are dropped. 0x8 falls in masks
                // 0x9, 0x8 and 0xa, so every view group is written.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Ids 3, 5 and 6 match the ids that the three setters pass to notifyPropertyChanged.
        if (3 == variableId) {
            setEntity((com.meldevio.jyfs.entity.response.AddressEntity) variable);
        }
        else if (5 == variableId) {
            // The cast unboxes, so a null value throws NullPointerException.
            setIsSelect((boolean) variable);
        }
        else if (6 == variableId) {
            setItemClickListener((com.meldevio.jyfs.binding.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.meldevio.jyfs.entity.response.AddressEntity Entity) {
        // Setting the same entity object again still marks it dirty and rewrites the texts; this
        // is how changes made inside that object get shown.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setIsSelect(boolean IsSelect) {
        // Bit 0x2 matches only mask 0xa, so toggling select mode touches only the hint view, not
        // the texts.
        this.mIsSelect = IsSelect;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setItemClickListener(@Nullable com.meldevio.jyfs.binding.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // No mask below includes 0x4: the click callbacks read mItemClickListener when a
            // click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no observable change ever marks this row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityName = null;
        java.lang.String entityPhone = null;
        java.lang.String entityProvince = null;
        java.lang.String entityCity = null;
        java.lang.String entityArea = null;
        java.lang.String entityAddress = null;
        java.lang.String entityProvinceEntityCityEntityAreaEntityAddress = null;
        com.meldevio.jyfs.entity.response.AddressEntity entity = mEntity;
        boolean isSelect = mIsSelect;

        // 0x9 is the entity bit 0x1 plus the full-rebind bit 0x8. For example, after setEntity the
        // flags are 0x1, and 0x1 & 0x9 = 0x1, so the texts are rebuilt.
        if ((dirtyFlags & 0x9L) != 0) {



                // The getters are read once per pass. The four address parts are then joined by
                // plain string concatenation with no separator, so parts A, B, C and D show as
                // ABCD.
                if (entity != null) {
                    // read entity.name
                    entityName = entity.getName();
                    // read entity.phone
                    entityPhone = entity.getPhone();
                    // read entity.province
                    entityProvince = entity.getProvince();
                    // read entity.city
                    entityCity = entity.getCity();
                    // read entity.area
                    entityArea = entity.getArea();
                    // read entity.address
                    entityAddress = entity.getAddress();
                }


                // read entity.province + entity.city + entity.area + entity.address
                entityProvinceEntityCityEntityAreaEntityAddress = (((entityProvince) + (entityCity)) + (entityArea)) + (entityAddress);
        }
        // Only a full rebind attaches the callbacks. They stay in place across entity changes
        // because they read the entity when the click happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.addressLayout.setOnClickListener(mCallback1);
            // delete gets callback 3 and editAddress gets callback 2.
            this.delete.setOnClickListener(mCallback3);
            this.editAddress.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entityProvinceEntityCityEntityAreaEntityAddress);
        }
        // 0xa is the select bit 0x2 plus the full-rebind bit 0x8. ViewAdapter.isVisible sets the
        // hint's visibility from isSelect.
        if ((dirtyFlags & 0xaL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView5, isSelect);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // entity
        com.meldevio.jyfs.entity.response.AddressEntity entity = mEntity;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        com.meldevio.jyfs.binding.OnItemClickListener itemClickListener = mItemClickListener;



        // All three views make the same call; the listener tells them apart by the view's id.
        switch(sourceId) {
            case 1: {
                // With a null listener the click does nothing. The entity passed is whatever
                // mEntity holds at that moment, which may be null.
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.onItemClick(callbackArg_0, entity);
                }
                break;
            }
            case 2: {
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.onItemClick(callbackArg_0, entity);
                }
                break;
            }
            case 3: {
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.onItemClick(callbackArg_0, entity);
                }
                break;
            }
        }
    }
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): isSelect
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
