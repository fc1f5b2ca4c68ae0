package cn.pelvelix.easy.mine;

/**
 * Binding property ids of the mine module and the title bar it includes; zero, _all, stands for
 * every property at once, and the ids follow the names in alphabetical order.
 */
public class BR {
  /**
   * Must stay equal to InnerBrLookup in DataBinderMapperImpl. A new name in the order shifts every
   * later id.
   */
  public static final int _all = 0;

  public static final int click = 1;

  public static final int leftDrawable = 2;

  public static final int leftText = 3;

  public static final int leftTextUrl = 4;

  public static final int leftUrl = 5;

  public static final int rightDrawable = 6;

  public static final int rightText = 7;

  public static final int rightTextUrl = 8;

  public static final int rightUrl = 9;

  public static final int titleClick = 10;

  public static final int titleText = 11;
}
