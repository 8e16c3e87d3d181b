package com.tencent.shadow.sample.host.lib;

public final class R {
  public static final class id {
    public static final int textView = 2131231499;
    private id() {}
  }

  public static final class layout {
    public static final int host_ui_layer_layout = 2131427440;
    private layout() {}
  }

  private R() {}
}
