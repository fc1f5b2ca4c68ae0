/*
 * Carries a meet flag and a text label, each read and set through plain accessors.
 */
package cn.pelvelix.easy.worker.net.bean;

public class ClockInMeetResult {
  private boolean isMeet;
  private String label;

  public boolean isMeet() {
    return isMeet;
  }

  public void setMeet(boolean meet) {
    isMeet = meet;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }
}
