package com.license.util;

import java.util.Base64;

public class a_2
{
  /** Returns the bytes of a Base64 text; line breaks in it are skipped. */
  public static byte[] a(String text)
  {
    return Base64.getMimeDecoder().decode(text);
  }
}
