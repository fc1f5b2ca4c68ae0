/*
 * Stand-in for the picture-selector library's result callback.
 */
package com.pelvelix.picloader.selector.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {

    void onResult(ArrayList<T> result);

    void onCancel();
}
