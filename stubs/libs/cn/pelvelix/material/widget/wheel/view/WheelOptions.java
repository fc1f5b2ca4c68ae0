// Stand-in for the options wheels of the wheel picker library the app copied into
// cn.pelvelix.material.widget.wheel (not served by any registry).
package cn.pelvelix.material.widget.wheel.view;

import android.view.View;

import java.util.Collections;
import java.util.List;

import cn.pelvelix.material.R;

/**
 * The three option wheels (ids options1 to options3 inside the given view). With linkage, the
 * second wheel lists the children of the first wheel's item and the third those of the second's;
 * a wheel without data is hidden.
 */
public class WheelOptions<T> {
    private final WheelView wv1;
    private final WheelView wv2;
    private final WheelView wv3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private boolean linkage;

    public WheelOptions(View view) {
        wv1 = view.findViewById(R.id.options1);
        wv2 = view.findViewById(R.id.options2);
        wv3 = view.findViewById(R.id.options3);
        wv1.setOnItemSelectedListener(index -> {
            if (linkage) {
                fillSecond();
                fillThird();
            }
        });
        wv2.setOnItemSelectedListener(index -> {
            if (linkage) {
                fillThird();
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items, boolean linkage) {
        this.items1 = options1Items;
        this.items2 = options2Items;
        this.items3 = options3Items;
        this.linkage = linkage;
        wv1.setItems(options1Items);
        wv2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fillSecond();
        fillThird();
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wv1.setCurrentItem(option1);
        fillSecond();
        wv2.setCurrentItem(option2);
        fillThird();
        wv3.setCurrentItem(option3);
    }

    public void setLabels(String label1, String label2, String label3) {
        wv1.setLabel(label1);
        wv2.setLabel(label2);
        wv3.setLabel(label3);
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wv1.setCyclic(cyclic1);
        wv2.setCyclic(cyclic2);
        wv3.setCyclic(cyclic3);
    }

    public void setTextSize(float sp) {
        wv1.setTextSize(sp);
        wv2.setTextSize(sp);
        wv3.setTextSize(sp);
    }

    public void setAlphaGradient(boolean alphaGradient) {
        wv1.setAlphaGradient(alphaGradient);
        wv2.setAlphaGradient(alphaGradient);
        wv3.setAlphaGradient(alphaGradient);
    }

    /** The current index of each wheel, 0 for a hidden one. */
    public int[] getCurrentItems() {
        return new int[]{wv1.getCurrentItem(), items2 == null ? 0 : wv2.getCurrentItem(),
                items3 == null ? 0 : wv3.getCurrentItem()};
    }

    private void fillSecond() {
        if (items2 != null) {
            wv2.setItems(childAt(items2, linkage ? wv1.getCurrentItem() : 0));
        }
    }

    private void fillThird() {
        if (items3 != null) {
            List<List<T>> children = childAt(items3, linkage ? wv1.getCurrentItem() : 0);
            wv3.setItems(childAt(children, linkage ? wv2.getCurrentItem() : 0));
        }
    }

    private static <E> List<E> childAt(List<? extends List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }
}
