/*
 * One-method contract for setting a title string.
 */
package cn.pelvelix.lowcode.test;

public interface TestTopViewInterface {
    void setTitle(String title);
}
