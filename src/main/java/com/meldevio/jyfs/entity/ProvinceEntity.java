/*
 * Data for a three-level province, city and area picker: each province holds its cities and each
 * city holds its area names. The province also gives its own name as the picker's display text.
 */
package com.meldevio.jyfs.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of assets/province.json with its cities and their areas.
 */
public class ProvinceEntity implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    /**
     * Returns the city field as stored, so it is null when no cities were set.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    // 实现 IPickerViewData 接口，这个用来显示在PickerView上面的字符串
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
