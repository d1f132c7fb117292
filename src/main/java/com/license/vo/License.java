package com.license.vo;

import java.io.Serializable;

/** The licence that the service reads back from the decrypted licence file. */
public class License implements Serializable
{
  private String expiresDate;
  private String macAddr;

  public String getExpiresDate()
  {
    return expiresDate;
  }

  public String getMacAddr()
  {
    return macAddr;
  }
}
