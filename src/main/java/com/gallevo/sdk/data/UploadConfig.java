package com.gallevo.sdk.data;

import com.gallevo.sdk.thrift.ZDRDataType;

import java.util.List;

/**
 * The data types the server wants uploaded.
 */
public class UploadConfig {
  /**
   * Null until assigned; no default list is supplied.
   */
  public List<ZDRDataType> dataTypes;
}
