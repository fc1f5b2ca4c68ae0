/*
 * Pairs a list of approval results with a count; the list is read and written through getList and
 * setList, but dataCount has only a getter.
 */
package cn.pelvelix.easy.worker.net.bean;

import cn.pelvelix.comeasy.bean.ApprovalListResult;

import java.util.List;

public class ApprovalList {
  private int dataCount;

  private List<ApprovalListResult> dataList;

  public List<ApprovalListResult> getList() {
    return dataList;
  }

  public void setList(List<ApprovalListResult> list) {
    this.dataList = list;
  }

  public int getDataCount() {
    return dataCount;
  }
}
