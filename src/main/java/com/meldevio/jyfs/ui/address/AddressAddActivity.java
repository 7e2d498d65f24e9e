/*
 * Runs the add/edit address form and its three-level province, city and area picker. initData
 * loads the view model from an optional "address" extra, or from a new AddressEntity. It then
 * parses province.json from assets into three index-aligned lists. clickListener opens the picker,
 * preselected at the entity's current place. Confirming writes the chosen names into the entity
 * and into the joined location text. The picker reads the lists that initData built, so initData
 * must run first.
 */
package com.meldevio.jyfs.ui.address;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.TitleBarActivity;
import com.meldevio.jyfs.databinding.ActivityAddressAddBinding;
import com.meldevio.jyfs.entity.ProvinceEntity;
import com.meldevio.jyfs.entity.response.AddressEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.StringUtils;

import org.json.JSONArray;

public class AddressAddActivity extends TitleBarActivity<ActivityAddressAddBinding, AddressAddViewModel> {

    /**
     * Top picker level; index m here matches index m in options2Items and options3Items.
     */
    private List<ProvinceEntity> options1Items = new ArrayList<>();
    /**
     * City names for each province, in the order of that province's city list.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area names indexed [province][city], aligned with options2Items.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_address_add;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // A non-null extra means edit mode. It also matters to the view model, whose myAddress
        // callback fills the form only while the entity's id is null.
        AddressEntity addressEntity = getIntent().getParcelableExtra("address");
        // A missing extra gives 0, and the view model opens a course after saving only when
        // courseId is above 0.
        viewModel.setCourseId(getIntent().getIntExtra("courseId", 0));
        if (addressEntity != null) {
            viewModel.setAddressEntity(addressEntity);
            viewModel.name.set(addressEntity.getName());
            viewModel.phone.set(addressEntity.getPhone());
            // The three names are joined with no separator, so province A, city B and area C
            // display as "ABC".
            viewModel.location.set(addressEntity.getProvince() + addressEntity.getCity() + addressEntity.getArea());
            viewModel.address.set(addressEntity.getAddress());
            setTitle("修改地址");
        }
        else {
            viewModel.setAddressEntity(new AddressEntity());
        }

        // If the asset can't be read, readAddress returns an empty string, parseData catches the
        // parse error, and every picker list stays empty.
        List<ProvinceEntity> provinces = parseData(readAddress("province.json"));//用Gson 转成实体
        options1Items = provinces;

        // Each province adds one city-name list and one list of per-city area copies, so the three
        // lists stay index-aligned.
        for (int m = 0; m < options1Items.size(); m++) {
            ArrayList<String>  cityList = new ArrayList<>();
            ArrayList<ArrayList<String> > areaList = new ArrayList<>();
            for (int n = 0; n < provinces.get(m).getCityList().size(); n++) {//遍历该省份的所有城市
                cityList.add(provinces.get(m).getCityList().get(n).getName());
                ArrayList<String> items = new ArrayList<>();
                items.addAll(provinces.get(m).getCityList().get(n).getArea());
                //该城市对应地区所有数据
                areaList.add(items);
            }
            options2Items.add(cityList);
            options3Items.add(areaList);
        }
        // The switch stores 1 or 0 on the entity's default flag; the isDefault observable is not
        // touched.
        binding.switchDefault.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewModel.getAddressEntity().setDefault(isChecked ? 1 : 0);
        });
    }

    /**
     * Builds a new picker on every call, then preselects it from the entity's stored names.
     */
    private void showPickerView() {
        // Turns the three chosen indices back into names. A level that has no entries yields an
        // empty string rather than an index lookup.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            String province = "";
            String city = "";
            String area = "";
            if (options1Items.size() > 0) {
                province = options1Items.get(options1).getPickerViewText();
            }
            else {
                province = "";
            }
            if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                city = options2Items.get(options1).get(options2);
            }
            else {
                city = "";
            }
            if (options2Items.size() > 0 && options3Items.get(options1).size() > 0
                    && options3Items.get(options1).get(options2).size() > 0) {

                area = options3Items.get(options1).get(options2).get(options3);
            }
            else {
                area = "";
            }

            viewModel.getAddressEntity().setProvince(province);
            viewModel.getAddressEntity().setCity(city);
            viewModel.getAddressEntity().setArea(area);
            viewModel.location.set(province + city + area);



        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器

        // Finds the stored province by exact name match. pPosition stays 0 when the name is empty
        // or not found.
        int pPosition = 0;
        if (!StringUtils.isEmpty(viewModel.getAddressEntity().getProvince())) {
            for (int i = 0; i < options1Items.size(); i++) {
                ProvinceEntity provinceEntity = options1Items.get(i);
                if (provinceEntity.getName().equals(viewModel.getAddressEntity().getProvince())) {
                    pPosition = i;
                    break;
                }
            }
        }

        int cPosition = 0;
        if (!StringUtils.isEmpty(viewModel.getAddressEntity().getCity())) {
            // The city is searched only within the matched province, so a city name stored under
            // another province falls back to index 0.
            List<String> cityNames = options2Items.get(pPosition);
            for (int i = 0; i < cityNames.size(); i++) {
                String cityName = cityNames.get(i);
                if (cityName.equals(viewModel.getAddressEntity().getCity())) {
                    cPosition = i;
                    break;
                }
            }
        }

        int aPosition = 0;
        if (!StringUtils.isEmpty(viewModel.getAddressEntity().getArea())) {
            // Areas are looked up under the matched province and city indices, with the same
            // fallback to 0.
            List<String> areaNames = options3Items.get(pPosition).get(cPosition);
            for (int i = 0; i < areaNames.size(); i++) {
                String areaName = areaNames.get(i);
                if (areaName.equals(viewModel.getAddressEntity().getArea())) {
                    aPosition = i;
                    break;
                }
            }
        }
        pvOptions.setSelectOptions(pPosition, cPosition, aPosition);


        pvOptions.show();
    }

    /**
     * Hides the soft keyboard, then opens the picker.
     */
    public void clickListener(View view) {
        KeyboardUtils.hideSoftInput(view);
        showPickerView();
    }

    /**
     * Converts each array element back to a string and maps it with Gson. The first error stops
     * parsing and returns the provinces read up to that point, which may be none.
     */
    private ArrayList<ProvinceEntity> parseData(String result) {//Gson 解析
        ArrayList<ProvinceEntity> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceEntity entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceEntity.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Lines are concatenated without newlines, which is harmless for JSON. The reader is closed
     * when reading ends.
     */
    private String readAddress(String path) {
        BufferedReader reader=null;
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager assetManager = getAssets();
            reader = new BufferedReader(new InputStreamReader(assetManager.open(path)));
            String nextLine;
            while ((nextLine = reader.readLine()) != null) {
                sb.append(nextLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIO(reader);
        }
        return sb.toString();
    }
}
