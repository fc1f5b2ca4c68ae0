package cn.pelvelix.im.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * One row of an address book or member picker: a user, a department or a company (type "user",
 * "department", "company"). A header row opens a group; a company row shows its users while
 * isExpand is set. firstInitial is the pinyin initial the rows are sorted and indexed by, and
 * iconResource a local icon used instead of the avatar (0 for none). childItem holds the
 * departments below a department row.
 *
 * Rows are compared by what they show (id, type, name, avatar, markName), not by the view
 * state isExpand/isSelected, so a row stays the same map key and set member while it is
 * expanded or ticked.
 */
public class ContactItemBean implements Serializable, Comparable<ContactItemBean> {
    /**
     * id, type, name, avatar and markName feed equals, hashCode and compareTo. Changing one while
     * the row is a HashMap key or HashSet member leaves it filed under its old hash, where lookups
     * no longer find it.
     */
    private String id;
    private String type;
    private String name;
    private String userName;
    private String nickname;
    private String realName;
    private String stageName;
    private String markName;
    private String avatar;
    private String msUserId;
    private String uccId;
    private String companyId;
    private String firstInitial;
    private int iconResource;
    private boolean header;
    private boolean isExpand;
    private boolean isSelected;
    private List<ContactItemBean> childItem;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMsUserId() {
        return msUserId;
    }

    public void setMsUserId(String msUserId) {
        this.msUserId = msUserId;
    }

    public String getUccId() {
        return uccId;
    }

    public void setUccId(String uccId) {
        this.uccId = uccId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getFirstInitial() {
        return firstInitial;
    }

    public void setFirstInitial(String firstInitial) {
        this.firstInitial = firstInitial;
    }

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    /**
     * Read as isHeader by the adapters and set as header where the rows are built.
     */
    public boolean isHeader() {
        return header;
    }

    /**
     * Returns the same field as isHeader, so the two accessor spellings can never disagree.
     */
    public boolean getHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public List<ContactItemBean> getChildItem() {
        return childItem;
    }

    public void setChildItem(List<ContactItemBean> childItem) {
        this.childItem = childItem;
    }

    /**
     * getClass rather than instanceof keeps equals symmetric: a subclass instance never equals a
     * plain ContactItemBean. TextUtils.equals counts two nulls as equal. msUserId, uccId,
     * companyId, childItem and the other name fields never tell two rows apart.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContactItemBean that = (ContactItemBean) o;
        return TextUtils.equals(id, that.id)
                && TextUtils.equals(type, that.type)
                && TextUtils.equals(name, that.name)
                && TextUtils.equals(avatar, that.avatar)
                && TextUtils.equals(markName, that.markName);
    }

    /**
     * Must cover exactly the fields equals compares, or equal rows could land in different hash
     * buckets. Objects.hash accepts null fields.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, type, name, avatar, markName);
    }

    /**
     * Orders by the same fields equals compares, a missing value first.
     */
    @Override
    public int compareTo(ContactItemBean o) {
        // Returns 0 exactly when equals is true, because both use the same five fields and treat
        // null alike. So a TreeSet and a HashSet keep the same rows. Ids compare as text, so "10"
        // sorts before "9".
        int result = compare(id, o.id);
        if (result == 0) result = compare(type, o.type);
        if (result == 0) result = compare(name, o.name);
        if (result == 0) result = compare(avatar, o.avatar);
        if (result == 0) result = compare(markName, o.markName);
        return result;
    }

    private static int compare(String a, String b) {
        // null sorts before every string, the empty one included. Non-null values use
        // String.compareTo, which orders by UTF-16 code unit, so "B" comes before "a".
        if (a == null) return b == null ? 0 : -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }
}
