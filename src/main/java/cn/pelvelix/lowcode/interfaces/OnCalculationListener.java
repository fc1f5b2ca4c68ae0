/*
 * Callback that receives a calculation result as a string.
 */
package cn.pelvelix.lowcode.interfaces;

public interface OnCalculationListener {
    void setResult(String res);
}
