package com.android.databinding.library;

public final class R {

  private R() {}

  public static final class bool {

    private bool() {}

    public static final int abc_action_bar_embed_tabs = 0x7f050000;
  }

  public static final class attr {

    private attr() {}

    public static final int font = 0x7f0400fe;

    public static final int fontProviderAuthority = 0x7f040100;

    public static final int fontProviderCerts = 0x7f040101;

    public static final int fontProviderFetchStrategy = 0x7f040102;

    public static final int fontProviderFetchTimeout = 0x7f040103;

    public static final int fontProviderPackage = 0x7f040104;

    public static final int fontProviderQuery = 0x7f040105;

    public static final int fontStyle = 0x7f040106;

    public static final int fontWeight = 0x7f040108;
  }

  public static final class color {

    private color() {}

    public static final int notification_action_color_filter = 0x7f06009e;

    public static final int notification_icon_bg_color = 0x7f06009f;

    public static final int ripple_material_light = 0x7f0600ac;

    public static final int secondary_text_default_material_light = 0x7f0600ae;
  }

  public static final class dimen {

    private dimen() {}

    public static final int compat_button_inset_horizontal_material = 0x7f070083;

    public static final int compat_button_inset_vertical_material = 0x7f070084;

    public static final int compat_button_padding_horizontal_material = 0x7f070085;

    public static final int compat_button_padding_vertical_material = 0x7f070086;

    public static final int compat_control_corner_material = 0x7f070087;

    public static final int notification_action_icon_size = 0x7f070100;

    public static final int notification_action_text_size = 0x7f070101;

    public static final int notification_big_circle_margin = 0x7f070102;

    public static final int notification_content_margin_start = 0x7f070103;

    public static final int notification_large_icon_height = 0x7f070104;

    public static final int notification_large_icon_width = 0x7f070105;

    public static final int notification_main_column_padding_top = 0x7f070106;

    public static final int notification_media_narrow_margin = 0x7f070107;

    public static final int notification_right_icon_size = 0x7f070108;

    public static final int notification_right_side_padding_top = 0x7f070109;

    public static final int notification_small_icon_background_padding = 0x7f07010a;

    public static final int notification_small_icon_size_as_large = 0x7f07010b;

    public static final int notification_subtext_size = 0x7f07010c;

    public static final int notification_top_pad = 0x7f07010d;

    public static final int notification_top_pad_large_text = 0x7f07010e;
  }

  public static final class drawable {

    private drawable() {}

    public static final int notification_action_background = 0x7f08011e;

    public static final int notification_bg = 0x7f08011f;

    public static final int notification_bg_low = 0x7f080120;

    public static final int notification_bg_low_normal = 0x7f080121;

    public static final int notification_bg_low_pressed = 0x7f080122;

    public static final int notification_bg_normal = 0x7f080123;

    public static final int notification_bg_normal_pressed = 0x7f080124;

    public static final int notification_icon_background = 0x7f080125;

    public static final int notification_template_icon_bg = 0x7f080126;

    public static final int notification_template_icon_low_bg = 0x7f080127;

    public static final int notification_tile_bg = 0x7f080128;

    public static final int notify_panel_notification_icon_bg = 0x7f080129;
  }

  public static final class id {

    private id() {}

    public static final int action_container = 0x7f0a0010;

    public static final int action_divider = 0x7f0a0012;

    public static final int action_image = 0x7f0a0014;

    public static final int action_text = 0x7f0a001e;

    public static final int actions = 0x7f0a001f;

    public static final int async = 0x7f0a002e;

    public static final int blocking = 0x7f0a0039;

    public static final int chronometer = 0x7f0a006f;

    public static final int dataBinding;

    public static final int forever = 0x7f0a00c7;

    public static final int icon = 0x7f0a00db;

    public static final int icon_group = 0x7f0a00dc;

    public static final int info = 0x7f0a00eb;

    public static final int italic = 0x7f0a00ee;

    public static final int line1 = 0x7f0a0123;

    public static final int line3 = 0x7f0a0124;

    public static final int normal = 0x7f0a019d;

    public static final int notification_background = 0x7f0a019e;

    public static final int notification_main_column = 0x7f0a019f;

    public static final int notification_main_column_container = 0x7f0a01a0;

    public static final int right_icon = 0x7f0a01e0;

    public static final int right_side = 0x7f0a01e1;

    public static final int text = 0x7f0a022a;

    public static final int text2 = 0x7f0a022b;

    public static final int time = 0x7f0a0238;

    public static final int title = 0x7f0a0239;

    static {
      dataBinding = 0x7f0a008c;
    }
  }

  public static final class integer {

    private integer() {}

    public static final int status_bar_notification_info_maxnum = 0x7f0b0011;
  }

  public static final class layout {

    private layout() {}

    public static final int notification_action = 0x7f0d00b4;

    public static final int notification_action_tombstone = 0x7f0d00b5;

    public static final int notification_template_custom_big = 0x7f0d00bc;

    public static final int notification_template_icon_group = 0x7f0d00bd;

    public static final int notification_template_part_chronometer = 0x7f0d00c1;

    public static final int notification_template_part_time = 0x7f0d00c2;
  }

  public static final class string {

    private string() {}

    public static final int status_bar_notification_info_overflow = 0x7f110123;
  }

  public static final class style {

    private style() {}

    public static final int TextAppearance_Compat_Notification = 0x7f120125;

    public static final int TextAppearance_Compat_Notification_Info = 0x7f120126;

    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f120128;

    public static final int TextAppearance_Compat_Notification_Time = 0x7f12012b;

    public static final int TextAppearance_Compat_Notification_Title = 0x7f12012d;

    public static final int Widget_Compat_NotificationActionContainer = 0x7f1201dc;

    public static final int Widget_Compat_NotificationActionText = 0x7f1201dd;
  }

  public static final class styleable {

    private styleable() {}

    public static final int[] FontFamily = {
        0x7f040100, 0x7f040101, 0x7f040102, 0x7f040103,
        0x7f040104, 0x7f040105
    };

    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    public static final int[] FontFamilyFont = {
        0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
        0x01010570, 0x7f0400fe, 0x7f040106, 0x7f040107,
        0x7f040108, 0x7f04026a
    };
  }
}
