package cn.pelvelix.comeasy.interfaces;

/**
 * Lets a long request show and hide its page's loading state; finishPage tells the page the new
 * approval instance it created, for pages that open it (others keep the empty default).
 */
public interface OnLoadingChangeListener {

    void showPageLoading();

    void hidePageLoading();

    /**
     * Empty by default, so only pages that open the new instance need to override it.
     */
    default void finishPage(int instanceId) {
    }
}
