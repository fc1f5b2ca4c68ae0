package cn.pelvelix.comeasy.bean;

import java.util.List;

/**
 * One page of approvals: the total count of the query and the page's rows.
 */
public class ApprovalList {
    /**
     * dataCount is the total for the whole query, so it can be larger than the number of rows in
     * dataList.
     */
    private int dataCount;
    private List<ApprovalListResult> dataList;

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public List<ApprovalListResult> getDataList() {
        return dataList;
    }

    public void setDataList(List<ApprovalListResult> dataList) {
        this.dataList = dataList;
    }
}
