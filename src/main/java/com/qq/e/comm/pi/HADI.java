package com.qq.e.comm.pi;

/** A hybrid (web) ad. */
public interface HADI {
    void loadUrl(String url);
}
