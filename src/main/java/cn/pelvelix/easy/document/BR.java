/*
 * Holds the integer ids, 0 to 18, that setVariable and notifyPropertyChanged use to name a
 * bindable variable. DataBinderMapperImpl maps the same numbers back to names.
 */
package cn.pelvelix.easy.document;

/**
 * Ids of the bindable variables, the same set and numbering as the other packages' BR classes.
 */
public class BR {
  /**
   * Id 0 stands for a change of every property at once. ActivityDocumentBindingImpl watches for it
   * from its title bar.
   */
  public static final int _all = 0;

  public static final int bottomEnable = 1;

  public static final int canEdit = 2;

  public static final int cancelClick = 3;

  public static final int click = 4;

  public static final int isEdit = 5;

  public static final int leftDrawable = 6;

  public static final int leftText = 7;

  public static final int leftTextUrl = 8;

  public static final int leftUrl = 9;

  public static final int rightDrawable = 10;

  public static final int rightText = 11;

  public static final int rightTextUrl = 12;

  public static final int rightTvDrawable = 13;

  public static final int rightUrl = 14;

  public static final int status = 15;

  public static final int titleClick = 16;

  public static final int titleString = 17;

  public static final int titleText = 18;
}
