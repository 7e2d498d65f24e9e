/*
 * Holds the address form's observable fields and the AddressEntity being saved. onCreate fetches
 * the user's saved address and copies it into the fields when no existing address is being edited.
 * The submit listener copies the text fields into the entity, validates them and sends the entity
 * to addressCreate. On success it posts the entity on RxBus and may open the purchased course
 * video. It then finishes the screen.
 */
package com.meldevio.jyfs.ui.address;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.entity.response.AddressEntity;
import com.meldevio.jyfs.ui.video.VideoV2Activity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class AddressAddViewModel extends BaseViewModel<Repository> {

    public ObservableField<String> location = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> address = new ObservableField<>();
    public ObservableBoolean isDefault = new ObservableBoolean();
    /**
     * The activity sets this in initData. The myAddress callback and the submit listener both
     * dereference it, so it must be set before either runs.
     */
    private AddressEntity addressEntity;
    /**
     * Comes from the activity's intent extra. A value above 0 makes a successful submit also open
     * the course video screen.
     */
    private Integer courseId;

    public void setAddressEntity(AddressEntity addressEntity) {
        this.addressEntity = addressEntity;
    }
    public AddressEntity getAddressEntity() {
        return addressEntity;
    }


    public AddressAddViewModel(@NonNull Application application, Repository model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showDialog();
        // The saved address fills the form unless the activity opened an existing address to edit.
        model.myAddress(data -> {
            dismissDialog();
            if (data != null && addressEntity.getId() == null) {
                setAddressEntity(data);
                name.set(addressEntity.getName());
                phone.set(addressEntity.getPhone());
                location.set(addressEntity.getProvince() + addressEntity.getCity() + addressEntity.getArea());
                address.set(addressEntity.getAddress());
            }
        }, throwable -> {
            dismissDialog();
            ToastUtils.showShort(throwable.getMessage());
        });
    }

    public View.OnClickListener clickListener = v -> {
        KeyboardUtils.hideSoftInput(v);
        // Only name, phone and detail text come from the fields. The picker wrote province, city
        // and area into the entity directly, so the location check reads the entity.
        addressEntity.setName(name.get());
        addressEntity.setPhone(phone.get());
        addressEntity.setAddress(address.get());

        // The checks run in order and return at the first failure, so only one message is shown
        // per tap.
        if (StringUtils.isEmpty(addressEntity.getName())) {
            ToastUtils.showShort("收件人不能为空");
            return;
        }
        if (StringUtils.isEmpty(addressEntity.getPhone())) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (!RegexUtils.isMobileSimple(addressEntity.getPhone())) {
            ToastUtils.showShort("手机号格式错误");
            return;
        }
        if (StringUtils.isEmpty(addressEntity.getProvince())) {
            ToastUtils.showShort("所在地不能为空");
            return;
        }
        showDialog();
        model.addressCreate(addressEntity, data -> {
            dismissDialog();
            // The saved entity goes to AddressListActivity's subscriber, which marks its list for
            // refresh on the next resume.
            RxBus.getDefault().post(addressEntity);
            if (courseId > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseId", courseId);
                bundle.putString("course", "已购买课程");
                startActivity(VideoV2Activity.class, bundle);
            }
            ToastUtils.showShort("提交成功，马上安排发货");
            finish();
        }, throwable -> {
            dismissDialog();
            ToastUtils.showShort(throwable.getMessage());
        });
    };

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }
}
