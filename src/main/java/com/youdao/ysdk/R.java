package com.youdao.ysdk;

public final class R
{
    private R()
    {

    }
}
