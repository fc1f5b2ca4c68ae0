package cn.pelvelix.comeasy.view.listener;

/**
 * Lets a fragment ask its host activity to perform an action; the action's meaning is the host's.
 */
public interface FragmentListener<T> {
    /**
     * The fragment calls this; nothing comes back to the fragment through it.
     */
    void toAction(T action);
}
