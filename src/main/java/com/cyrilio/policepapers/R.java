package com.cyrilio.policepapers;

/** Application-specific resources for the `app` module. */
public final class R {

  private R() {}
  /** Resource type for `drawable`. */
  public static final class drawable {

    public static int ic_launcher_background = 0x7f0700ac;
    public static int ic_launcher_foreground = 0x7f0700ad;
    public static int list_choice_background = 0x7f0700b8;
    public static int list_item_background = 0x7f0700b9;

    private drawable() {}
  }
  /** Resource type for `mipmap`. */
  public static final class mipmap {

    public static int ic_launcher = 0x7f0e0000;
    public static int ic_launcher_round = 0x7f0e0001;

    private mipmap() {}
  }
  /** Resource type for `string`. */
  public static final class string {

    public static int app_name = 0x7f10001c;
    public static int banner_ad_unit_id = 0x7f10001e;
    public static int int_ad_id = 0x7f10004e;

    private string() {}
  }
  /** Resource type for `xml`. */
  public static final class xml {

    public static int backup_rules = 0x7f130000;
    public static int data_extraction_rules = 0x7f130001;

    private xml() {}
  }
}
