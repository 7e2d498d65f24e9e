/*
 * Fills one course row from a UserCourseEntity. setEntity stores the entity, sets the entity bit
 * and requests a rebind. executeBindings then walks entity to course to cover, title and subtitle,
 * and writes the three views. No field is observed, so a change inside the entity shows only after
 * setEntity or invalidateAll runs again.
 */
package com.meldevio.jyfs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldevio.jyfs.R;

/**
 * One bought course row: cover, title and subtitle of entity.course. The start-study view is only
 * exposed; the adapter handles its click as a child click.
 */
public class ActivityMainVideoItemBindingImpl extends ActivityMainVideoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the start-study view needs a lookup by id. The root and the three content views
        // carry expressions and take indices 0 to 3, which gives an array size of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_study, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityMainVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are registered, which is why onFieldChange below always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 is the entity bit. The 0x3 masks in
                // executeBindings cover both.
                mDirtyFlags = 0x2L;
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
        // Only the id routed to setEntity is accepted. Any other id returns false.
        if (3 == variableId) {
            setEntity((com.meldevio.jyfs.entity.response.UserCourseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.meldevio.jyfs.entity.response.UserCourseEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Setting the bit before requestRebind means the scheduled pass sees the new entity.
            // Calling setEntity twice in one frame still gives one pass, with the last entity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setEntity call that arrives
            // during the pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldevio.jyfs.entity.response.UserCourseEntity entity = mEntity;
        com.meldevio.jyfs.entity.response.CourseEntity entityCourse = null;
        java.lang.String entityCourseCover = null;
        java.lang.String entityCourseTitle = null;
        java.lang.String entityCourseSubtitle = null;

        // Either bit does the full work. For example, the first pass has 0x2 and a later setEntity
        // has 0x1, and both give a nonzero result against 0x3.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity or null course leaves cover, title and subtitle null, and those
                // nulls still go to the three views below.
                if (entity != null) {
                    // read entity.course
                    entityCourse = entity.getCourse();
                }


                if (entityCourse != null) {
                    // read entity.course.cover
                    entityCourseCover = entityCourse.getCover();
                    // read entity.course.title
                    entityCourseTitle = entityCourse.getTitle();
                    // read entity.course.subtitle
                    entityCourseSubtitle = entityCourse.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover URL goes through the app's BannerAdapterBinding.setImageUrl. Title and
            // subtitle use the standard text adapter.
            com.meldevio.jyfs.binding.BannerAdapterBinding.setImageUrl(this.mboundView1, entityCourseCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityCourseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityCourseSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
