/*
 * Holds a province, city and district picker's labels as three lists nested one level deeper per
 * tier: a list of names, a list of name lists, and a list of lists of name lists.
 */
package cn.pelvelix.easy.mine.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OptionsWheelBean implements Serializable {
    /**
     * All three start as empty ArrayLists, so the getters return a non-null list unless a setter
     * was given null; the setters keep the caller's list reference as is.
     */
    private List<String> provinceItems = new ArrayList<>();
    private List<List<String>> cityItems = new ArrayList<>();
    private List<List<List<String>>> countryItems = new ArrayList<>();

    public List<String> getProvinceItems() {
        return provinceItems;
    }

    public void setProvinceItems(List<String> provinceItems) {
        this.provinceItems = provinceItems;
    }

    public List<List<String>> getCityItems() {
        return cityItems;
    }

    public void setCityItems(List<List<String>> cityItems) {
        this.cityItems = cityItems;
    }

    public List<List<List<String>>> getCountryItems() {
        return countryItems;
    }

    public void setCountryItems(List<List<List<String>>> countryItems) {
        this.countryItems = countryItems;
    }
}
