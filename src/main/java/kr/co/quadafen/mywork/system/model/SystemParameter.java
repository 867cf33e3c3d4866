package kr.co.quadafen.mywork.system.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

/**
 * Holder for the NLS date format string; null until it is set.
 */
public class SystemParameter extends BaseObject {

  private String nlsDateFormat = null;

  /**
   * Returns the nlsDateFormat
   * 
   * @return String
   **/
  public String getNlsDateFormat() {
    return nlsDateFormat;
  }

  /**
   * Sets the nlsDateFormat
   * 
   * @param nlsDateFormat
   *          the nlsDateFormat to set
   **/
  public void setNlsDateFormat(String nlsDateFormat) {
    this.nlsDateFormat = nlsDateFormat;
  }
  
}
