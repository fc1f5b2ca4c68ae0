package cn.pelvelix.comeasy.bean;

/**
 * One entry of an approval's history list, as the server sends it with the approval details.
 * No caller reads an entry's fields yet, so Gson keeps none of them.
 */
public class ApprovalHistoryBean {
}
