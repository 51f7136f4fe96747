package com.youdao.square.userinfo;

public final class R {
  private R() {
  }
}
